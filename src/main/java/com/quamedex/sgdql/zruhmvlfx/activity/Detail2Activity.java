/*
 * Receives a whole catalogue entry as a Serializable extra and replaces BaseActivity's text with
 * the entry's fields.
 */
package com.quamedex.sgdql.zruhmvlfx.activity;

import android.content.Context;
import android.content.Intent;

import com.quamedex.sgdql.zruhmvlfx.entity.DataModel;

/** Shows a catalogue entry's title and category. */
public class Detail2Activity extends BaseActivity {
    public static void start(Context context, DataModel model) {
        context.startActivity(new Intent(context, Detail2Activity.class).putExtra("model", model));
    }

    @Override
    protected CharSequence text() {
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        // The two fields go on separate lines: the title first, its category below.
        return model.title + "\n" + model.movieContentType;
    }
}
