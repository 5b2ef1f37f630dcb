// Stand-in for BGA QRCode (not served): the scanner view that decodes with ZXing. See QRCodeView:
// there is no camera and nothing is decoded.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
