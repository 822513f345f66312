/*
 * Builds a dialog from a fixed layout with a title, a body in one of three input modes, and OK and
 * cancel buttons. inputType picks the mode: 1 is the single-line EditText, 2 the multi-line
 * EditText, and 3 a read-only TextView, the default. getInputText, setText2 and centerText all
 * work on the field of the current mode, so setInputType has to run before them. Description and
 * subtitle texts must be set before setInputType, because it decides their visibility from their
 * current text.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornerio.melnoLix.R;

/**
 * 기본 형태 다이얼로그
 * <p>
 * 입력창 지원
 * 제목 지원
 * 본문 지원
 * 리스너 지원
 *
 */
public final class InputDialog extends Dialog implements View.OnClickListener {
    /**
     * A listener that does nothing; being non-null, it keeps the cancel button visible when passed
     * to setCancelListener, unlike null.
     */
    public static View.OnClickListener NO_OP_LISTENER = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    public Button okButton = null;
    public Button cancelButton = null;
    public View.OnClickListener okListener = null;
    public View.OnClickListener cancelListener = null;
    /**
     * Starts at 3, the TextView mode, but the constructor does not call setInputType, so the
     * layout's own visibility holds until that is called.
     */
    public int inputType = 3;
    public boolean dismissOnOk = true;
    public boolean dismissOnCancel = true;

    public InputDialog(Context context) {
        super(context, R.style.Theme_CustomDialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);

        okButton = findViewById(R.id.btn_custom_ok);
        cancelButton = findViewById(R.id.btn_custom_cancel);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public String getInputText() {
        String ret = null;
        if (inputType == 1) {
            ret = ((EditText) findViewById(R.id.et_custom_dialog_editbox_single)).getText().toString();

        } else if (inputType == 2) {
            ret = ((EditText) findViewById(R.id.et_custom_dialog_editbox_multi)).getText().toString();

        } else if (inputType == 3) {
            ret = ((TextView) findViewById(R.id.et_custom_dialog_textview)).getText().toString();
        }
        // Null when inputType is anything other than 1, 2 or 3.
        return ret;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        // All three mode layouts and the multi-line subtitle and description are hidden first, so
        // only the chosen mode ends up visible; any other value leaves the body empty.
        findViewById(R.id.layout_custom_dialog_editbox_single).setVisibility(View.GONE);
        findViewById(R.id.layout_custom_dialog_editbox_multi).setVisibility(View.GONE);
        findViewById(R.id.layout_custom_dialog_textview).setVisibility(View.GONE);

        ((TextView) findViewById(R.id.tv_custom_dialog_editbox_multi_sub_title)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_custom_dialog_editbox_multi_desc)).setVisibility(View.GONE);

        if (inputType == 1) {
            findViewById(R.id.layout_custom_dialog_editbox_single).setVisibility(View.VISIBLE);
            // The description and subtitle are shown only if they already hold text, so an empty
            // one takes no space.
            if (((TextView) findViewById(R.id.tv_custom_dialog_editbox_single_desc)).getText().length() > 0)
                findViewById(R.id.tv_custom_dialog_editbox_single_desc).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.tv_custom_dialog_editbox_single_desc).setVisibility(View.GONE);

            if (((TextView) findViewById(R.id.tv_custom_dialog_editbox_single_sub_title)).getText().length() > 0)
                findViewById(R.id.tv_custom_dialog_editbox_single_sub_title).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.tv_custom_dialog_editbox_single_sub_title).setVisibility(View.GONE);

        } else if (inputType == 2) {
            findViewById(R.id.layout_custom_dialog_editbox_multi).setVisibility(View.VISIBLE);
            if (((TextView) findViewById(R.id.tv_custom_dialog_editbox_multi_desc)).getText().length() > 0)
                findViewById(R.id.tv_custom_dialog_editbox_multi_desc).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.tv_custom_dialog_editbox_multi_desc).setVisibility(View.GONE);

            if (((TextView) findViewById(R.id.tv_custom_dialog_editbox_multi_sub_title)).getText().length() > 0)
                findViewById(R.id.tv_custom_dialog_editbox_multi_sub_title).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.tv_custom_dialog_editbox_multi_sub_title).setVisibility(View.GONE);

        } else if (inputType == 3) {
            findViewById(R.id.layout_custom_dialog_textview).setVisibility(View.VISIBLE);

        }

    }

    public void setCancelListener(View.OnClickListener listener) {

        cancelListener = listener;
        // Only null hides the cancel and center buttons; passing a listener later does not show
        // them again.
        if (listener == null) {
            findViewById(R.id.btn_custom_cancel).setVisibility(View.GONE);
            findViewById(R.id.btn_custom_center).setVisibility(View.GONE);
        }

    }

    public void setText2(String text) {
        // Writes into the field of the current mode, so text set before setInputType goes to the
        // mode that was active at that time.
        if (inputType == 1) {
            ((EditText) findViewById(R.id.et_custom_dialog_editbox_single)).setText(text);

        } else if (inputType == 2) {
            ((EditText) findViewById(R.id.et_custom_dialog_editbox_multi)).setText(text);
        } else if (inputType == 3) {
            ((TextView) findViewById(R.id.et_custom_dialog_textview)).setText(text);
        }
    }

    public void centerText() {
        // Has an effect only in mode 3.
        if (inputType == 3) {
            ((TextView) findViewById(R.id.et_custom_dialog_textview)).setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            if (okListener != null) {
                okListener.onClick(v);
            }
            // okListener runs before dismiss; with dismissOnOk false the dialog stays open after
            // the listener returns.
            if (dismissOnOk) {
                dismiss();
            }
        }

        if (v == cancelButton) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            if (dismissOnCancel) {
                dismiss();
            }
        }
    }

    public void setTitle(String title2) {
        // A null title hides the title view and makes layout_body's background fully transparent,
        // with alpha 0.
        if (title2 == null) {
            ((TextView) findViewById(R.id.tv_custom_dialog_title)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layout_body)).setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else {
            ((TextView) findViewById(R.id.tv_custom_dialog_title)).setText(title2);
        }
    }
}
