/*
 * Draws a horizontal hue strip with a red arrow beneath the chosen x position. On resize and on
 * touch, it reads the strip's top-row pixel at that x and passes it to the activity's
 * drawGradient, which repaints the shade square. The constructor casts its context to
 * ColorPickerActivity, so the view works only when inflated there. The paint and path made in
 * onFinishInflate must exist before the first resize.
 */
package com.nornerio.melnoLix.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSelectView extends View {
    public ColorPickerActivity pickerActivity = null;

    public Bitmap hueBitmap = null;
    public Paint arrowPaint = null;
    public Path arrowPath = null;

    public int selectedX = 0;
    public int arrowY = 0;

    public ColorSelectView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.pickerActivity = (ColorPickerActivity)context;
    }

    @Override
    public final void onFinishInflate(){
        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(0xFFFF0000);
        arrowPath = new Path();
    }

    @Override
    public final void onSizeChanged(int width, int height, int width0, int height0){
        // Only a change of width rebuilds the strip; a change of height alone keeps the old bitmap
        // and arrow position.
        if (width == width0){ return; }

        // The bottom 16 pixels are reserved for the selection arrow
        arrowY = height - 16;

        hueBitmap = Bitmap.createBitmap(width, arrowY, Bitmap.Config.ARGB_8888);

        Canvas hueCanvas = new Canvas(hueBitmap);

        // Seven stops spaced about 0.17 apart run from red through the hues and back to red, so
        // both ends of the strip match.
        int[] hueColors = {
                0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF,
                0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};
        float[] hueStops = {
                0, 0.17f, 0.34f, 0.51f,
                0.68f, 0.85f, 1};

        Paint huePaint = new Paint();
        huePaint.setAntiAlias(true);
        LinearGradient hueGradient = new LinearGradient(0, 0, width, 0, hueColors, hueStops, Shader.TileMode.CLAMP);
        huePaint.setShader(hueGradient);

        hueCanvas.drawRect(0, 0, width, arrowY, huePaint);

        huePaint.setShader(null);

        int color = hueBitmap.getPixel(selectedX, 0);
        // This call goes through the activity to the gradient view, so that view must already have
        // its bitmap sized.
        pickerActivity.drawGradient(color);

        buildArrow(selectedX, arrowY);

        invalidate();
    }

    public final void buildArrow(int x, int y){
        arrowPath.reset();
        arrowPath.moveTo(x, y);
        // A triangle with its tip at (x, y) and a 20-pixel base 16 pixels lower, filling the band
        // left below arrowY. For example, height 116 puts the bitmap in rows 0 to 99 and the arrow
        // from 100 to 116.
        arrowPath.lineTo(x - 10, y + 16);
        arrowPath.lineTo(x + 10, y + 16);
        arrowPath.lineTo(x, y);
    }

    @Override
    public final void onDraw(Canvas canvas){
        canvas.drawBitmap(hueBitmap, 0, 0, null);
        canvas.drawPath(arrowPath, arrowPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event){

        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                return false;
        }

        float x = event.getX();
        float y = event.getY();

        // Touches outside the view are consumed but change nothing. Inside, x is below the bitmap
        // width, so getPixel stays in range.
        if(x < 0 || x >= getWidth() || y < 0 || y >= getHeight()){ return true; }

        selectedX = (int) x;

        int color = hueBitmap.getPixel(selectedX, 0);
        pickerActivity.drawGradient(color);

        buildArrow(selectedX, arrowY);

        invalidate();

        return true;
    }
}
