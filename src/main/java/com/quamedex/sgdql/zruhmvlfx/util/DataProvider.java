/*
 * Loads the catalogue lazily. The first getDataList call reads every line of the raw resource and
 * caches the list in a static field, and later calls return that same list rather than a copy.
 * getDataByType filters it into a fresh list by exact category, which is empty when nothing
 * matches.
 */
package com.quamedex.sgdql.zruhmvlfx.util;

import com.quamedex.sgdql.zruhmvlfx.App;
import com.quamedex.sgdql.zruhmvlfx.entity.DataModel;

import guoh.huonj.ctvgybh.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The catalogue, read once from res/raw/catalogue: one "title<TAB>category" line an entry. */
public class DataProvider {
    private static List<DataModel> dataList;

    public static List<DataModel> getDataList() {
        if (dataList == null) {
            List<DataModel> list = new ArrayList<>();
            // Needs App.onCreate to have run, because the resources come from App.getInstance().
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    App.getInstance().getResources().openRawResource(R.raw.catalogue), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    // split drops trailing empty fields, so a line such as Title followed by a
                    // tab, or an empty line, yields one field and fields[1] throws; text after a
                    // second tab is ignored.
                    String[] fields = line.split("\t");
                    list.add(new DataModel(fields[0], fields[1]));
                }
            } catch (IOException e) {
                // A read failure surfaces as an unchecked exception, and dataList stays null, so
                // the next call reads the resource again.
                throw new UncheckedIOException(e);
            }
            dataList = list;
        }
        return dataList;
    }

    public static List<DataModel> getDataByType(String type) {
        List<DataModel> list = new ArrayList<>();
        for (DataModel model : getDataList()) {
            if (model.movieContentType.equals(type)) list.add(model);
        }
        return list;
    }
}
