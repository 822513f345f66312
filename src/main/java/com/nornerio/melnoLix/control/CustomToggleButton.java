/*
 * A Button that flips a boolean on each click and, once both background resources are set, shows
 * the background and text that match the new state.
 */
package com.nornerio.melnoLix.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import app.util.Logger;

@SuppressLint("AppCompatCustomView")
public class CustomToggleButton extends Button implements View.OnClickListener{

    public static Logger logger = Logger.forTag("CustomToggleButton");

    public String onText = "";
    public String offText = "";
    /**
     * Resource ids for each state. -1 means unset, and while either is -1 setToggleStatus skips
     * all redrawing.
     */
    public int onBackground = -1;
    public int offBackground = -1;

    public boolean toggleStatus = false;

    public CustomToggleButton(Context context, AttributeSet attrs){
        super(context, attrs);
        setOnClickListener(this);
    }

    public boolean getToogleStatus(){ return this.toggleStatus; }

    @Override
    public final void onClick(View view){
        this.setToggleStatus(!this.toggleStatus);
    }

    /**
     * The flag is stored before the background check, so if a background is still -1 the status
     * changes but the look stays as it was. A failure while applying the resource or text is
     * logged, not thrown.
     */
    public void setToggleStatus(boolean onOff){
        this.toggleStatus = onOff;

        // Backgrounds must be configured before the toggle can be drawn
        if(onBackground == -1 || offBackground == -1){ return; }

        try{
            if(onOff){
                this.setBackgroundResource(onBackground);
                this.setText(onText);
            }else{
                this.setBackgroundResource(offBackground);
                this.setText(offText);
            }
        }catch (Exception e){
            logger.e(e.getMessage());
        }
    }
}
