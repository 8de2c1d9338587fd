/*
 * Exercises GrayCodeUtil under Robolectric: QR creation with and without a centred logo, decoding
 * a PNG file, switching the camera torch, and passing a layout id to a capture fragment. The test
 * class is itself the analyze callback. Each callback is appended to calls, which decode resets
 * before the call and returns after it. The result is read right after decodeQrCodeFromFile
 * returns, so the tests expect the callback to have run by then.
 */
package com.elledor.webtv.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import com.elledor.webtv.commonlib.utils.GrayCodeUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GrayCodeUtilTest implements CodeUtils.AnalyzeCallback {

    /**
     * Callback log for the current decode. A success appends "ok " plus the decoded text, so the
     * string shows both which callback ran and how often.
     */
    private String calls;

    @Test
    public void greyCodeDecodeTorchAndScanLayout() throws Exception {
        Bitmap code = GrayCodeUtil.createQrCode("hello", 200, 200, null);
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 200 * 200; i++) {
            colours.add(code.getPixel(i % 200, i / 200));
        }
        // All 40,000 pixels are either opaque light grey or opaque white, so the code is drawn in
        // grey instead of black.
        assertEquals(Set.of(0xffe2e2e2, 0xffffffff), colours);
        assertNull(GrayCodeUtil.createQrCode("", 200, 200, null));

        BitMatrix black = new QRCodeWriter().encode("https://example.com/q?id=7", BarcodeFormat.QR_CODE, 240, 240);
        assertEquals("ok https://example.com/q?id=7", decode(black));

        // The driver is opened first so there is a camera whose parameters setFlashlight can
        // change. It is closed again once the flash mode has been read.
        CameraManager.get().openDriver();
        GrayCodeUtil.setFlashlight(true);
        Camera camera = CameraManager.get().getCamera();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        CameraManager.get().closeDriver();

        CaptureFragment fragment = new CaptureFragment();
        GrayCodeUtil.setLayoutId(fragment, R.layout.ly_periscope);
        assertEquals(R.layout.ly_periscope, fragment.getArguments().getInt("layout_id"));
    }

    @Test
    public void logoSitsInTheCentre() {
        Bitmap plain = GrayCodeUtil.createQrCode("hello", 200, 200, null);
        // Within a fifth of the code, so unscaled (scaling loses pixels in legacy Robolectric).
        Bitmap logo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        Bitmap code = GrayCodeUtil.createQrCode("hello", 200, 200, logo);
        // A 40 by 20 logo centred in 200 by 200 spans x 80 to 119 and y 90 to 109, since (200 -
        // 40) / 2 = 80 and (200 - 20) / 2 = 90. Those corners are red, while pixels just outside
        // match the plain code.
        assertEquals(Color.RED, code.getPixel(80, 90));
        assertEquals(Color.RED, code.getPixel(119, 109));
        assertEquals(plain.getPixel(79, 100), code.getPixel(79, 100));
        assertEquals(plain.getPixel(100, 110), code.getPixel(100, 110));
    }

    @Test
    public void decodeOfANonCodeImageFails() throws Exception {
        // An all-clear matrix becomes a plain white image, which yields only the failure callback.
        assertEquals("failed", decode(new BitMatrix(240, 240)));
    }

    /** Decodes the matrix from a black-on-white PNG file; returns the callbacks made. */
    private String decode(BitMatrix matrix) throws Exception {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 240 * 240; i++) {
            // Each module becomes one pixel, black for set and white for clear. Index i walks the
            // rows with x = i % 240 and y = i / 240.
            image.setRGB(i % 240, i / 240, matrix.get(i % 240, i / 240) ? 0 : 0xffffff);
        }
        File file = File.createTempFile("code", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        calls = "";
        GrayCodeUtil.decodeQrCodeFromFile(file.getPath(), this);
        return calls;
    }

    @Override
    public void onAnalyzeSuccess(Bitmap bitmap, String result) {
        calls += "ok " + result;
    }

    @Override
    public void onAnalyzeFailed() {
        calls += "failed";
    }
}
