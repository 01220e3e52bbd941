package com.dornerel.client.android.customviews;

/**
 * A span to apply to a message, with the character range it covers: start inclusive, end
 * exclusive.
 */
public class FormattableMessageSpan {

	private final Object type;
	private final int start;
	private final int end;

	public FormattableMessageSpan(Object type, int start, int end) {
		this.type = type;
		this.start = start;
		this.end = end;
	}

	/**
	 * The span object itself, e.g. a ClickableSpan.
	 */
	public Object getType() {
		return type;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}
}
