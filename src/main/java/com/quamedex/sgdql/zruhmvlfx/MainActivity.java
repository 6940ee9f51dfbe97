package com.quamedex.sgdql.zruhmvlfx;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quamedex.sgdql.zruhmvlfx.fragment.AddPlayer1Fragment;
import com.quamedex.sgdql.zruhmvlfx.fragment.AddPlayerFragment;
import com.quamedex.sgdql.zruhmvlfx.fragment.Tp2Fragment;

import castsdk.CastDevice;
import guoh.huonj.ctvgybh.R;

/** Hosts the three screens, one shown at a time, switched by the row of tabs. */
public class MainActivity extends AppCompatActivity {
    private final Fragment[] fragments = {new AddPlayerFragment(), new AddPlayer1Fragment(), new Tp2Fragment()};
    private ViewGroup tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.tabs);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            int index = i;
            tabs.getChildAt(i).setOnClickListener(v -> show(index));
            transaction.add(R.id.container, fragments[i]);
        }
        transaction.commit();
        show(0);
    }

    /** Shows one screen and hides the others; a hidden screen shown again gets onFragmentShow. */
    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs.getChildAt(i).setSelected(i == index);
            if (i == index) transaction.show(fragments[i]);
            else transaction.hide(fragments[i]);
        }
        transaction.commit();
    }

    /** Looks for a cast device and records in App whether one is connected. */
    public void checkDevice() {
        App.getInstance().isConnected = CastDevice.find() != null;
    }
}
