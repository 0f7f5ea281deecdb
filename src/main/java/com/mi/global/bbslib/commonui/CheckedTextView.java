/*
 * A text view with a checked state that drawable selectors can follow through state_checked. In
 * toggle mode each click flips the state; otherwise a click only checks it and never unchecks it,
 * so unchecking then needs setChecked(false).
 */
package com.mi.global.bbslib.commonui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class CheckedTextView extends CommonTextView {

    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;
    private int[] addAttr = new int[]{android.R.attr.state_checked};
    private boolean toggleAble = false;

    public CheckedTextView(Context context) {
        super(context);
    }

    public CheckedTextView(Context context,AttributeSet attributeSet){
        super(context,attributeSet);
        // Reads the state_checked value from the XML attributes and uses false when the attribute
        // is absent.
        TypedArray typedArray= context.obtainStyledAttributes(attributeSet,addAttr);
        setChecked(typedArray.getBoolean(0,false));
        this.setClickable(true);
        typedArray.recycle();
    }

    public CheckedTextView(Context context,AttributeSet attributeSet,int defStyleArr){
        this(context,attributeSet);
    }
    public boolean isChecked(){
        return checked;
    }

    public boolean isToggleAble(){
        return this.toggleAble;
    }

    @Override
    public int[] onCreateDrawableState(int extraspace){
        // Asks for one extra slot so that the checked state fits in the array without overflowing
        // it.
        int[] attrs = super.onCreateDrawableState(extraspace+1);
        if(isChecked()){
            mergeDrawableStates(attrs,addAttr);
        }
        return attrs;
    }

    @Override
    public boolean performClick() {
        if(this.toggleAble ){
            this.toggle();
        }else{
            // Without toggle mode a checked view stays checked when clicked, much like a radio
            // button.
            if(!checked){
                setChecked(!checked);
            }
        }
        return super.performClick();
    }

    public void setChecked(boolean checked){
        // Refreshing only on a real change avoids rebuilding the drawable state when the value is
        // the same.
        if(this.checked != checked){
            this.checked = checked;
            refreshDrawableState();
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener){
    }
    public void setToggleAble( boolean b){
        this.toggleAble = b;
    }

    public void toggle(){
        setChecked(!checked);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckedTextView view, boolean isChecked);
    }
}
