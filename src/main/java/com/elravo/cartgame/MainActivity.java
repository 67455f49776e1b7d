package com.elravo.cartgame;

import android.app.Activity;
import android.os.Bundle;

import visual.MesaView;

/**
 * The launcher: its whole content is the table, which deals once it knows its size.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new MesaView(this));
    }
}
