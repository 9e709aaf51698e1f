// Stand-in for PickerView's shared picker base (com.bigkoo.pickerview): a platform Dialog with a bar (cancel,
// title, confirm button) above the platform pickers its subclass adds to `body`. Confirming reports the
// chosen value through onSubmit and closes the dialog. The builder keeps the style settings; only those the bar
// and window can show are applied.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class BasePickerView {
    final Context context;
    final Dialog dialog;
    final LinearLayout body;

    BasePickerView(Builder<?> builder) {
        context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.titleBgColor);
        Button cancel = new Button(context);
        cancel.setText(builder.cancelText);
        cancel.setTextColor(builder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(builder.titleSize);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(context);
        submit.setText(builder.submitText);
        submit.setTextColor(builder.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dialog.dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        bar.addView(submit);
        body = new LinearLayout(context);
        body.setGravity(Gravity.CENTER);
        root.addView(bar);
        root.addView(body);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        if (!builder.isDialog) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // Without isDialog, the library paints its shade in the backgroundId colour. Here only the
        // alpha byte is used, as the window dim, and the red, green and blue are ignored, so the
        // default 0x9E000000 gives 158/255, about 0.62.
        dialog.getWindow().setDimAmount(Color.alpha(builder.backgroundId) / 255f);
    }

    /** Confirm was clicked (v is the confirm button): hand the chosen value to the listener. */
    abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    @SuppressWarnings("unchecked")
    abstract static class Builder<B extends Builder<B>> {
        final Context context;
        String titleText = "";
        String cancelText = "取消";
        String submitText = "确定";
        int titleColor = 0xFF000000;
        int titleSize = 18;
        int cancelColor = 0xFF057DFF;
        int submitColor = 0xFF057DFF;
        int titleBgColor = 0xFFF5F5F5;
        int bgColor = 0xFFFFFFFF;
        int backgroundId = 0x9E000000;
        boolean outSideCancelable = true;
        boolean isDialog;
        // Wheel styling, kept only: the platform pickers draw themselves.
        int dividerColor;
        int textColorCenter;
        int textColorOut;
        float lineSpacingMultiplier;
        boolean centerLabel;

        Builder(Context context) {
            this.context = context;
        }

        public B setTitleText(String text) {
            titleText = text;
            return (B) this;
        }

        public B setCancelText(String text) {
            cancelText = text;
            return (B) this;
        }

        public B setSubmitText(String text) {
            submitText = text;
            return (B) this;
        }

        public B setTitleColor(int color) {
            titleColor = color;
            return (B) this;
        }

        public B setCancelColor(int color) {
            cancelColor = color;
            return (B) this;
        }

        public B setSubmitColor(int color) {
            submitColor = color;
            return (B) this;
        }

        public B setTitleBgColor(int color) {
            titleBgColor = color;
            return (B) this;
        }

        public B setBgColor(int color) {
            bgColor = color;
            return (B) this;
        }

        /** Colour (with alpha) of the shade behind the picker; its alpha sets the window dim. */
        public B setBackgroundId(int color) {
            backgroundId = color;
            return (B) this;
        }

        public B setDividerColor(int color) {
            dividerColor = color;
            return (B) this;
        }

        public B setTextColorCenter(int color) {
            textColorCenter = color;
            return (B) this;
        }

        public B setTextColorOut(int color) {
            textColorOut = color;
            return (B) this;
        }

        public B setLineSpacingMultiplier(float multiplier) {
            lineSpacingMultiplier = multiplier;
            return (B) this;
        }

        public B isCenterLabel(boolean center) {
            centerLabel = center;
            return (B) this;
        }
    }
}
