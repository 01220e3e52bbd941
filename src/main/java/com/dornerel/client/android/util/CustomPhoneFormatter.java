/*
 * Reformats a phone field after each edit by passing its text to Utils.hyphenatePhone, writing the
 * result back and shifting the cursor by the change in length. When a deletion removes a hyphen,
 * the character before it is also deleted, so backspacing over a hyphen removes a digit as well.
 */
package com.dornerel.client.android.util;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import com.dornerel.client.android.customviews.EditTextWithLabel;

public class CustomPhoneFormatter implements TextWatcher {
	protected  EditTextWithLabel temp=null;
	private boolean mSelfChange = false;
	private boolean isHyphen = false;
	private int hyphenPos = 0;
	private boolean toDelete = false;

	public CustomPhoneFormatter(EditTextWithLabel temp) {
		mSelfChange = false;
		this.temp = temp;
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if(mSelfChange) {
			return;
		}
		// count greater than after means characters are being removed; s.charAt(start) is the
		// first removed character.
		if(count > after) {
			if (start != 0) {
				isHyphen = (s.charAt(start) == '-');
				hyphenPos = start;
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(mSelfChange )
			return;

	}

	@Override
	public void afterTextChanged(Editable s) {
		Editable orginal = new SpannableStringBuilder(s.toString());
		int position = temp.getField().getSelectionStart();
		int begin = orginal.length();
		if (mSelfChange) {
			mSelfChange = false;
			return;
		}
		
		if (isHyphen) {
			int start = hyphenPos-1;
			int end = hyphenPos;
			orginal.delete(start, end);
			isHyphen = false;
		}
		// The flag is set before setText, so a re-entrant callback from that call returns early
		// and clears the flag.
		mSelfChange = true;
		Utils.hyphenatePhone(orginal);
		Editable store1 = new SpannableStringBuilder(orginal.toString());
		int end = store1.length();
		temp.getField().setText(store1);
		if(position!=0){
			
			// For example, with the cursor at 5, a length of 10 before and 12 after, the cursor
			// moves to 7, clamped to the new length.
			position = position +  (end-begin);
			int s_currentLength = temp.getField().getText().length();
			
			if(position <= s_currentLength) 
				temp.getField().setSelection(position);
			else
				temp.getField().setSelection(s_currentLength);
		}
	}
}
