/*
 * Passes its HandlerConfig straight to HandlerBase and adds no behaviour.
 */
package SysaLin;

class MessageHandler extends HandlerBase {
	public MessageHandler(HandlerConfig prop) {
		super(prop);
	}
}
