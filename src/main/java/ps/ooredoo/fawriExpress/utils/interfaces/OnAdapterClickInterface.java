/*
 * Callback through which an adapter reports only the position of a click.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

public interface OnAdapterClickInterface {
	void onAdapterClick(int postion);
}
