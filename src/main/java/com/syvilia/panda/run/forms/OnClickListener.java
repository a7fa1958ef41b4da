/*
 * Called with the released clickable itself as the argument.
 */
package com.syvilia.panda.run.forms;

public interface OnClickListener {
	void onClick(IClickable button);
}
