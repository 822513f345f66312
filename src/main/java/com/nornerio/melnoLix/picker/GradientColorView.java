/*
 * Renders a shade square for the hue passed to drawGradient and lets the user pick a pixel from it
 * with a crosshair, reporting each pick to the activity's showColor. onSizeChanged allocates the
 * backing bitmap and canvas and resets the selection, so drawGradient needs it to have run first.
 * drawGradient paints into that bitmap, and onDraw copies the bitmap to the screen and overlays
 * the crosshair. Both touch handling and drawGradient read the bitmap pixel at the selection, so
 * the reported colour matches what is drawn there.
 */
package com.nornerio.melnoLix.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GradientColorView extends View {

    public ColorPickerActivity pickerActivity = null;

    public Canvas bitmapCanvas = null;
    public Bitmap bitmap = null;
    public Paint linePaint = null;
    public Paint shaderPaint = null;

    public int viewWidth;
    public int viewHeight;

    public int selectedX = 0;
    public int selectedY = 0;

    public GradientColorView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.pickerActivity = (ColorPickerActivity)context;
    }

    @Override
    public final void onFinishInflate(){
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        shaderPaint = new Paint();
        shaderPaint.setAntiAlias(true);
    }

    @Override
    public final void onSizeChanged(int width, int height, int width0, int height0){

        if (width == width0){ return; }

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);

        viewWidth = width;
        viewHeight = height;

        // Starts the selection at the top right, just inside the one-pixel border, where the
        // square is closest to the plain hue.
        selectedX = width - 2;
        selectedY = 1;

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas){
        canvas.drawBitmap(bitmap, 0, 0, null);

        linePaint.setColor(0xFFFFFFFF);
        // Each arm is a white bar two pixels thick with a one-pixel black line drawn over it
        // below, leaving a gap around the centre. For example, the left arm's bar spans
        // selectedX-9 to selectedX-2 and its line spans selectedX-8 to selectedX-3.
        canvas.drawRect(selectedX - 9, selectedY - 1, selectedX - 2, selectedY + 1, linePaint);
        canvas.drawRect(selectedX + 9, selectedY - 1, selectedX + 2, selectedY + 1, linePaint);
        canvas.drawRect(selectedX - 1, selectedY - 9, selectedX + 1, selectedY - 2, linePaint);
        canvas.drawRect(selectedX - 1, selectedY + 9, selectedX + 1, selectedY + 2, linePaint);

        linePaint.setColor(0xFF000000);
        canvas.drawLine(selectedX - 8, selectedY, selectedX - 3, selectedY, linePaint);
        canvas.drawLine(selectedX + 8, selectedY, selectedX + 3, selectedY, linePaint);
        canvas.drawLine(selectedX, selectedY - 8, selectedX, selectedY - 3, linePaint);
        canvas.drawLine(selectedX, selectedY + 8, selectedX, selectedY + 3, linePaint);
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

        // The outer border pixels are excluded, so picks come only from the shaded interior.
        // Touches on the border are still consumed.
        if (x <= 0 || x >= viewWidth - 1 || y <= 0 || y >= viewHeight - 1){ return true; }

        selectedX = (int) x;
        selectedY = (int) y;

        int color = bitmap.getPixel(selectedX, selectedY);
        pickerActivity.showColor(color);

        invalidate();

        return true;
    }

    public void drawGradient(int color){

        // Horizontally, white fades to the hue; vertically, transparent fades to opaque black.
        // DARKEN combines the two, so the top row is the horizontal blend and lower rows darken
        // toward black at the bottom.
        LinearGradient hGradient = new LinearGradient(1, 1, viewWidth - 1, 1, 0xFFFFFFFF, color, Shader.TileMode.CLAMP);
        LinearGradient vGradient = new LinearGradient(1, 1, 1, viewHeight - 1, 0, 0xFF000000, Shader.TileMode.CLAMP);

        ComposeShader composeShader = new ComposeShader(
                hGradient,
                vGradient,
                PorterDuff.Mode.DARKEN);

        shaderPaint.setShader(composeShader);

        bitmapCanvas.drawRect(1, 1, viewWidth - 1, viewHeight - 1, shaderPaint);
        shaderPaint.setShader(null);

        linePaint.setColor(0xFF808080);
        // Grey on the top and left edges and white on the bottom and right frame the square.
        bitmapCanvas.drawLine(0, 0, viewWidth, 0, linePaint);
        bitmapCanvas.drawLine(0, 0, 0, viewHeight, linePaint);
        linePaint.setColor(0xFFFFFFFF);
        bitmapCanvas.drawLine(0, viewHeight, viewWidth, viewHeight, linePaint);
        bitmapCanvas.drawLine(viewWidth, 0, viewWidth, viewHeight, linePaint);

        // Reading the pixel again at the unchanged selection means a new hue updates the shown
        // colour without another touch.
        int cColor = bitmap.getPixel(selectedX, selectedY);
        pickerActivity.showColor(cColor);

        invalidate();
    }

}
