/*
 * Blocks clipboard actions while copy-paste is turned off. setEnableCopyPaste(false) stops long
 * press and installs a callback that refuses the selection and insertion menus.
 * onTextContextMenuItem also turns away paste, copy and cut ids that arrive some other way.
 * Copy-paste starts enabled, so nothing is blocked until the setter is called with false.
 */
package com.dornerel.client.android.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that refuses cut, copy and paste unless they are enabled, so values such as a
 * password confirmation have to be typed.
 */
public class NoPasteEditText extends AppCompatEditText {

	private boolean enableCopyPaste = true;

	/**
	 * Returning false from onCreateActionMode cancels the action mode, so no cut, copy or paste
	 * toolbar appears for a selection or the insertion handle.
	 */
	private final ActionMode.Callback blockingCallback = new ActionMode.Callback() {
		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			return false;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			return false;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
		}
	};

	public NoPasteEditText(Context context) {
		super(context);
	}

	public NoPasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setEnableCopyPaste(boolean enableCopyPaste) {
		this.enableCopyPaste = enableCopyPaste;
		setLongClickable(enableCopyPaste);
		// Passing null gives back the platform's default menus when copy-paste is turned on again.
		setCustomSelectionActionModeCallback(enableCopyPaste ? null : blockingCallback);
		setCustomInsertionActionModeCallback(enableCopyPaste ? null : blockingCallback);
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		// This catches paste, copy and cut requests that arrive without the blocked menus, such as
		// keyboard shortcuts; returning false reports them as not handled.
		if (!enableCopyPaste && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText
				|| id == android.R.id.copy || id == android.R.id.cut)) {
			return false;
		}
		return super.onTextContextMenuItem(id);
	}
}
