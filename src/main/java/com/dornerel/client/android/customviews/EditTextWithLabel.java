/*
 * Compound view that inflates a layout holding an input field, optional left and right labels and
 * an optional show/hide password toggle, and configures them once from styled attributes in
 * initialize. Focus changes on the field reach CompositeEditTextOnFocus, which records that focus
 * happened and forwards each event to its listeners in order. The first of these is the internal
 * EditTextOnFocus, which recolors and shows or hides the labels and runs the Validator when focus
 * leaves. toggleError swaps backgrounds and label colors, and the flag it stores steers the focus
 * handler.
 */
package com.dornerel.client.android.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class EditTextWithLabel extends RelativeLayout {

	/**
	 * Each stays null unless its visibility attribute enables it, and then every method for that
	 * label does nothing and getLeftLabel returns null.
	 */
	private TextView leftLabel, rightLabel;

	private NoPasteEditText field;
	private TextView pwdToggle;

	private CompositeEditTextOnFocus compositeEditTextOnFocus;

	private int defaultColor = 0, activeColor = 0, errorColor = 0;
	private Drawable onErrorBackground = null, defaultBackground = null;

	/**
	 * hasFocus mirrors the last focus event; wasError is a copy of isError taken just before the
	 * validator runs on focus loss.
	 */
	private boolean isError = false, isLeftLabelVisible,
			isRightLabelVisible, isFocusedOnce = false, isPwdToggleVisible,
			enableCopyPaste = false, hasFocus = false, wasError = false;

	private PasswordStateListener hiddenListener;
	/**
	 * Needed only between construction and initialize, which recycles it.
	 */
	private TypedArray styledAttributes;

	private Context context;
	private LastFocusListener lastFocusListener;


	public EditTextWithLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater linflater = (LayoutInflater) context.getSystemService(inflater);
		linflater.inflate(R.layout.edittext_withlabel, this, true);

		// initialize must run right after this, because it reads the array and then recycles it.
		styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithLabel);

		initialize();
	}

	public EditTextWithLabel(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.edittext_withlabel, this, true);
		styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithLabel, defStyleAttr, 0);
		initialize();
	}

	private void initialize() {
		isLeftLabelVisible = styledAttributes.getBoolean(10, true);
		isRightLabelVisible = styledAttributes.getBoolean(12, false);
		isPwdToggleVisible = styledAttributes.getBoolean(11, false);
		enableCopyPaste = styledAttributes.getBoolean(8, false);

		field = (NoPasteEditText) findViewById(R.id.editTextField);
		field.setEnableCopyPaste(enableCopyPaste);

		// Labels are looked up before their texts are set below; otherwise the setters would find
		// null and drop the text.
		if (isLeftLabelVisible) {
			leftLabel = (TextView) findViewById(R.id.leftTextView);
		}
		if (isRightLabelVisible) {
			rightLabel = (TextView) findViewById(R.id.rightTextView);
		}

		setLeftLabelText(styledAttributes.getString(16));
		setRightLabelText(styledAttributes.getString(17));

		if (isPwdToggleVisible) {
			pwdToggle = (TextView) findViewById(R.id.pwdToggle);
			// The toggle is made visible only when a right label exists, and it starts with that
			// label's text rather than the show string.
			if (rightLabel != null) {
				pwdToggle.setText(rightLabel.getText());
				pwdToggle.setVisibility(TextView.VISIBLE);
			}
		}

		field.setHintTextColor(styledAttributes.getColorStateList(0));
		field.setHint(styledAttributes.getString(1));
		field.setImeOptions(styledAttributes.getInt(5, EditorInfo.IME_ACTION_NEXT));
		field.setSingleLine(styledAttributes.getBoolean(2, false));
		field.setContentDescription(styledAttributes.getString(7));
		// A positive value installs a length filter that replaces the field's filters, e.g. 8 caps
		// input at 8 characters; 0 or less leaves the filters alone.
		int maxLength = styledAttributes.getInteger(3, 0);
		if(maxLength > 0){
			InputFilter[] inputFilters = new InputFilter[1];
			inputFilters[0] = new InputFilter.LengthFilter(maxLength);
			field.setFilters(inputFilters);
		}
		field.setInputType(styledAttributes.getInt(4, InputType.TYPE_CLASS_TEXT));

		compositeEditTextOnFocus = new CompositeEditTextOnFocus();

		// The internal handler is added first, so it runs before any listener added later through
		// getCompositeEditTextOnFocus.
		compositeEditTextOnFocus.addListener(new EditTextOnFocus());
		InstrumentationCallbacks.setOnFocusChangeListenerCalled(field, compositeEditTextOnFocus);

		defaultColor = styledAttributes.getResourceId(14, 0);
		activeColor = styledAttributes.getResourceId(13, 0);
		errorColor = styledAttributes.getResourceId(15, 0);
		onErrorBackground = styledAttributes.getDrawable(9);
		defaultBackground = styledAttributes.getDrawable(6);
		styledAttributes.recycle();

		// From here these fields hold resolved colors, not resource ids; a color the layout leaves
		// out stays 0. The later "!= 0" checks test the color value itself.
		activeColor = activeColor != 0 ? getResources().getColor(activeColor) : 0;
		errorColor = errorColor != 0 ? getResources().getColor(errorColor) : 0;
		defaultColor = defaultColor != 0 ? getResources().getColor(defaultColor) : 0;

		// Every field starts on the default background; toggleError swaps in the error one.
		field.setBackgroundDrawable(defaultBackground);
		field.setTypeface(Typeface.DEFAULT);

		if (pwdToggle != null) {
			pwdToggle.setTextColor(defaultColor);

			InstrumentationCallbacks.setOnClickListenerCalled(pwdToggle, new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The selection is captured here and restored after the transformation swap,
					// so the cursor keeps its place.
					int start = field.getSelectionStart();
					int end = field.getSelectionEnd();

					pwdToggle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);

					// Only the exact pwd_show text reveals the password; any other text, such as
					// the right label text set in initialize, masks it on the first click.
					if (pwdToggle.getText().toString().equals(getResources().getString(R.string.pwd_show))) {
						field.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
						pwdToggle.setText(getResources().getString(R.string.pwd_hide));
						pwdToggle.setContentDescription(getResources().getString(R.string.dsc_password_hide));

						if (hiddenListener != null) {
							// false means the password is now readable.
							hiddenListener.onHidden(false);
						}
					} else {
						field.setTransformationMethod(PasswordTransformationMethod.getInstance());
						pwdToggle.setText(getResources().getString(R.string.pwd_show));
						pwdToggle.setContentDescription(getResources().getString(R.string.dsc_password_show));

						if (hiddenListener != null) {
							hiddenListener.onHidden(true);
						}
					}

					field.setSelection(start, end);
				}
			});
		}
	}

	public void setLeftLabelText(CharSequence text) {
		if (leftLabel != null) {
			leftLabel.setText(text);
		}
	}

	public void setRightLabelText(CharSequence text) {
		if (rightLabel != null) {
			rightLabel.setText(text);
		}
	}

	public void setLeftLabelVisibility(int visibility) {
		if (leftLabel != null) {
			leftLabel.setVisibility(visibility);
		}
	}

	public void setRightLabelVisibility(int visibility) {
		if (rightLabel != null) {
			rightLabel.setVisibility(visibility);
		}
	}

	/**
	 * Stores the flag even when nothing visual changes: the error look needs onErrorBackground,
	 * and the normal look needs both a non-zero defaultColor and defaultBackground. E.g. with no
	 * error background set, toggleError(true) only flips isError, which the focus handler then
	 * reads.
	 */
	public void toggleError(boolean isError) {
		this.isError = isError;

		if (isError && onErrorBackground != null) {
			field.setBackgroundDrawable(onErrorBackground);
			if (leftLabel != null) {
				this.setLeftLabelVisibility(TextView.VISIBLE);
				leftLabel.setTextColor(errorColor);
				leftLabel.setAllCaps(false);

				// Announces the left label text with an "Error: " prefix through the accessibility
				// helper.
				Utils.sendAccessibilityMessage("Error: " + leftLabel.getText().toString());
			}
			if (rightLabel != null) {
				rightLabel.setVisibility(TextView.GONE);
			}
		} else if (!isError && defaultColor != 0 && defaultBackground != null) {
			if (leftLabel != null) {
				// A focused field keeps the active color when one is set, so clearing an error
				// mid-edit keeps the focus highlight.
				if (field.isFocused() && activeColor != 0) {
					leftLabel.setTextColor(activeColor);
				} else {
					leftLabel.setTextColor(defaultColor);
				}
				leftLabel.setAllCaps(true);
			}
			// The right label comes back only while focused; when unfocused it keeps whatever
			// visibility was last set.
			if (rightLabel != null && field.isFocused()) {
				rightLabel.setVisibility(TextView.VISIBLE);
			}
			field.setBackgroundDrawable(defaultBackground);
		}
	}

	public boolean isError() {
		return isError;
	}

	private Validator validator;

	private class EditTextOnFocus implements OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {

			EditTextWithLabel.this.hasFocus = hasFocus;

			if (hasFocus) {
				// The last-focus listener is told on every focus gain, before any label changes.
				if(lastFocusListener != null){
					lastFocusListener.onLastFocused();
				}
				setLeftLabelVisibility(TextView.VISIBLE);

				// The toggle text follows the field's actual transformation, so it stays correct
				// after showPassword or hidePassword changed masking without a click.
				if (pwdToggle != null && field.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
					pwdToggle.setText(getResources().getString(R.string.pwd_hide));
					pwdToggle.setContentDescription(getResources().getString(R.string.dsc_password_hide));
				} else if (pwdToggle != null) {
					pwdToggle.setText(getResources().getString(R.string.pwd_show));
					pwdToggle.setContentDescription(getResources().getString(R.string.dsc_password_show));
				}

				// While in error the right label stays hidden, as the error and blur paths left
				// it.
				if (!isError) {
					setRightLabelVisibility(TextView.VISIBLE);
				}

				if (activeColor != 0 && !isError) {
					if (leftLabel != null) {
						leftLabel.setTextColor(activeColor);
					}
					if (rightLabel != null) {
						rightLabel.setTextColor(activeColor);
					}
				}
			} else {
				// Taken before the validator runs, so wasError reports the state from before this
				// blur's validation.
				wasError = isError;

				if (pwdToggle != null) {
					// An emptied field gives the toggle back the right label text it started with.
					if (field.getText().toString().length() == 0 && rightLabel != null) {
						pwdToggle.setText(rightLabel.getText());
					}
				}
				// The validator runs before the label decision below, so the isError read there
				// includes any change it makes.
				if (validator != null) {
					validator.validate();
				}

				// Three outcomes: in error the left label shows and the right is removed; text
				// without error returns both labels to the default color; an empty field without
				// error hides both, and INVISIBLE keeps their space.
				if (isError || field.length() > 0) {
					if (isError) {
						setLeftLabelVisibility(TextView.VISIBLE);
						setRightLabelVisibility(TextView.GONE);
					} else if (defaultColor != 0) {
						if (leftLabel != null) {
							leftLabel.setTextColor(defaultColor);
						}
						if (rightLabel != null) {
							rightLabel.setTextColor(defaultColor);
						}
					}
				} else {
					setLeftLabelVisibility(TextView.INVISIBLE);
					setRightLabelVisibility(TextView.INVISIBLE);
				}
			}
		}
	}

	public void setValidator(Validator validator) {
		this.validator = validator;
	}

	public void removeValidator() {
		this.validator = null;
	}

	public CompositeEditTextOnFocus getCompositeEditTextOnFocus() {
		return compositeEditTextOnFocus;
	}

	public EditText getField() {
		return field;
	}

	public TextView getLeftLabel() {
		return leftLabel;
	}

	public boolean isFocusedOnce() {
		return isFocusedOnce;
	}

	/**
	 * Passes each focus event to its listeners in insertion order and sets isFocusedOnce on any
	 * event, whether focus is gained or lost.
	 */
	public class CompositeEditTextOnFocus implements OnFocusChangeListener {

		List<OnFocusChangeListener> listeners = new ArrayList<>();

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			isFocusedOnce = true;

			for (OnFocusChangeListener listener : listeners) {
				listener.onFocusChange(v, hasFocus);
			}
		}

		public void addListener(OnFocusChangeListener listener) {
			listeners.add(listener);
		}

		public void removeListener(OnFocusChangeListener listener) {
			// Removes the first equal entry only, so a listener added twice needs two removals.
			listeners.remove(listener);
		}
	}

	public interface Validator {
		public void validate();
	}

	public void setHideListener(PasswordStateListener pwdListener) {
		this.hiddenListener = pwdListener;
	}

	/**
	 * Changes masking without touching the toggle text; the focus handler syncs that text on the
	 * next focus gain.
	 */
	public void hidePassword() {
		field.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	public void showPassword() {
		field.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
	}

	/**
	 * Only stores the flag; the toggle view is set up once in initialize from the attribute.
	 */
	public void setPwdToggleVisible(boolean isPwdToggleVisible) {
		this.isPwdToggleVisible = isPwdToggleVisible;
	}

	public boolean getPwdToggleVisible() {
		return isPwdToggleVisible;
	}

	public interface LastFocusListener {
		void onLastFocused();
	}

	public void setText(CharSequence text) {
		field.setText(text);
	}

	public boolean isHasFocus() {
		return hasFocus;
	}

	public void setLastFocusListener(LastFocusListener lastFocusListener) {
		this.lastFocusListener = lastFocusListener;
	}

	/**
	 * The error state captured at the last focus loss, before validation ran.
	 */
	public boolean wasError() {
		return wasError;
	}
}
