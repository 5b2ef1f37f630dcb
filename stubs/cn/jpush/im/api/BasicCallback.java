// Stand-in for the JMessage IM SDK (cn.jpush.im): the callback that every IM call answers with.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public BasicCallback() {
    }

    /**
     * The flag is ignored; JMessage uses it to pick the callback thread.
     */
    public BasicCallback(boolean isRunInUIThread) {
    }

    public abstract void gotResult(int responseCode, String responseMessage);
}
