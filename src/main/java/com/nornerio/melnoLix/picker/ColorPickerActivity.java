/*
 * Hosts a colour picker made of three sources of colour. The hue strip hands its chosen hue
 * through drawGradient to the gradient view, which repaints its shade square and reports the pixel
 * under its crosshair through showColor. Sixteen fixed panels call showColor directly. showColor
 * keeps the last colour in selectedColor. OK returns that colour to the caller as an int and as a
 * six-digit hex string, together with the user parameter the picker was started with; Cancel
 * returns RESULT_CANCELED. The shared views are looked up in onCreate, so drawGradient and
 * showColor depend on it having run.
 */
package com.nornerio.melnoLix.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nornerio.melnoLix.R;

public class ColorPickerActivity extends Activity implements View.OnClickListener {

    public GradientColorView gradientView = null;
    public TextView colorSwatchView = null;
    public TextView colorTextView = null;

    public int selectedColor;
    /**
     * Read from the starting intent and put back unchanged into the OK result. It is null if the
     * caller sent none.
     */
    public String userParam = "";

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_color_picker);

        gradientView = findViewById(R.id.select_view);

        colorSwatchView = findViewById(R.id.image_color_view);
        colorTextView = findViewById(R.id.text_color_view);

        userParam = this.getIntent().getStringExtra("INTENT_KEY_USER_PARAM");

        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // Masking drops the alpha byte, so the string holds only the six RGB digits. For
                // example, 0xFF336699 becomes 0x336699 and is written as 336699.
                String hex = String.format("%06X", (selectedColor & 0xFFFFFF));

                Intent resultIntent = new Intent();
                resultIntent.putExtra("INTENT_KEY_COLOR_INT", selectedColor);
                resultIntent.putExtra("INTENT_KEY_COLOR_STR", hex);
                resultIntent.putExtra("INTENT_KEY_USER_PARAM", userParam);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });

        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent resultIntent = new Intent();
                setResult(RESULT_CANCELED, resultIntent);
                finish();
            }
        });

        findViewById(R.id.img_color_0).setOnClickListener(this);
        findViewById(R.id.img_color_1).setOnClickListener(this);
        findViewById(R.id.img_color_2).setOnClickListener(this);
        findViewById(R.id.img_color_3).setOnClickListener(this);
        findViewById(R.id.img_color_4).setOnClickListener(this);
        findViewById(R.id.img_color_5).setOnClickListener(this);
        findViewById(R.id.img_color_6).setOnClickListener(this);
        findViewById(R.id.img_color_7).setOnClickListener(this);
        findViewById(R.id.img_color_8).setOnClickListener(this);
        findViewById(R.id.img_color_9).setOnClickListener(this);
        findViewById(R.id.img_color_10).setOnClickListener(this);
        findViewById(R.id.img_color_11).setOnClickListener(this);
        findViewById(R.id.img_color_12).setOnClickListener(this);
        findViewById(R.id.img_color_13).setOnClickListener(this);
        findViewById(R.id.img_color_14).setOnClickListener(this);
        findViewById(R.id.img_color_15).setOnClickListener(this);
    }

    @Override
    public final void onPause(){
        super.onPause();
        // Passing 0 for both animations turns off the transition animation as the picker leaves
        // the foreground.
        overridePendingTransition(0, 0);
    }

    public final void drawGradient(int color){
        gradientView.drawGradient(color);
    }

    public final void showColor(int color){

        String strDisplay = "";
        // Channels are split by shift and mask. For example, 0xFF336699 is shown as R : 51 G : 102
        // B : 153.
        strDisplay += "   R : " + ((color >> 16) & 0xFF);
        strDisplay += " G : " + ((color >> 8) & 0xFF);
        strDisplay += " B : " + ((color) & 0xFF);

        colorTextView.setText(strDisplay);
        colorSwatchView.setBackgroundColor(color);

        selectedColor = color;
    }

    @Override
    public void onClick(View view){

        // Each panel's tag must be a numeric string from 0 to 15 that matches its slot in
        // panelColors. The index stays -1 if the tag is missing or is not a number.
        int panelIndex = -1;
        try{
            panelIndex = Integer.parseInt((String)view.getTag());
        }catch(Exception ignore){}

        int[] panelColors = {
                0xFF000000, 0xFF0000AA, 0xFF00AA00, 0xFF00AAAA,
                0xFFAA0000, 0xFFAA00AA, 0xFFAA5500, 0xFFAAAAAA,
                0xFF555555, 0xFF5555FF, 0xFF55FF55, 0xFF55FFFF,
                0xFFFF5555, 0xFFFF55FF, 0xFFFFFF55, 0xFFFFFFFF,
        };

        showColor(panelColors[panelIndex]);
    }
}
