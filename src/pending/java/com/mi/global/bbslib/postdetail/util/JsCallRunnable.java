/*
 * Defers one of four BaseJsInterface static handlers as a Runnable, chosen by an action code and
 * given the stored string argument.
 */
package com.mi.global.bbslib.postdetail.util;

public final class JsCallRunnable implements Runnable {
    /**
     * Picks the handler in run: 0, 1 and 2 select fixed handlers, and any other value falls
     * through to runUserCenter.
     */
    public final int action;

    public final BaseJsInterface jsInterface;

    public final String argument;

    /**
     * The parameter order differs from the field order, with action passed last.
     */
    public JsCallRunnable(BaseJsInterface jsInterface, String argument, int action) {
        this.action = action;
        this.jsInterface = jsInterface;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                BaseJsInterface.runPostVideoDetail(jsInterface, argument);
                break;
            case 1:
                BaseJsInterface.runPostDetail(jsInterface, argument);
                break;
            case 2:
                BaseJsInterface.runShopLink(jsInterface, argument);
                break;
            default:
                BaseJsInterface.runUserCenter(jsInterface, argument);
                break;
        }
    }
}
