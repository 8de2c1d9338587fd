/*
 * Decodes barcodes from image files and draws QR codes with an optional centred logo, using ZXing.
 * It also offers two helpers for the capture library's scanning screen: switching the camera torch
 * and passing a custom layout to a CaptureFragment. Decoding first reads only the image bounds to
 * choose a sample size, then decodes the smaller bitmap and reports through the library's
 * callback. Encoding shrinks the logo with scaleLogo, asks QRCodeWriter for a bit matrix of the
 * exact output size, and paints each pixel from either the logo or the matrix.
 */
package com.elledor.webtv.commonlib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.BitmapLuminanceSource;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.uuzuche.lib_zxing.decoding.DecodeFormatManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 二维码解析
 *
 */
public class GrayCodeUtil {
    public static final String RESULT_TYPE_KEY = "result_type";
    public static final String RESULT_STRING_KEY = "result_string";
    public static final int TYPE_BITMAP = 1;
    public static final int TYPE_TEXT =  2;
    public static final String LAYOUT_ID_KEY = "layout_id";


    public interface AnalyzeCallback {
        void onSuccess(Bitmap mBitmap, String result);
        void onFailure();
    }

    public static void decodeQrCodeFromFile(String filePath,CodeUtils.AnalyzeCallback callback) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 先获取原大小
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels, so this first call only measures the image.
        Bitmap scanBitmap = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false; // 获取新的大小
        // The sample size targets a height near 400 px and truncates. A 1200 px tall image gives 3
        // and a 1000 px one gives 2. Anything under 400 px gives 0, which is raised to 1 for full
        // size.
        int sampleSize = (int) (options.outHeight / (float) 400);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        scanBitmap = BitmapFactory.decodeFile(filePath, options);
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>(2);

        Vector<BarcodeFormat> barcodeFormats = new Vector<>();
        // update range
        if (barcodeFormats.isEmpty()) {
            barcodeFormats = new Vector<>();
            barcodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
            barcodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
            barcodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS,
                barcodeFormats);
        multiFormatReader.setHints(hints);
        Result result = null;
        try {
            // decodeWithState uses the hints set above. Any decoding error is caught and leaves
            // result null, which is reported as failure.
            result = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(scanBitmap))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result != null) {

            // The success callback receives the downsampled bitmap, not a full-size one.
            if (callback != null)
                callback.onAnalyzeSuccess(scanBitmap, result.getText());
            return;
        } else {
            if (callback != null)
                callback.onAnalyzeFailed();
        }
    }


    public static Bitmap createQrCode(String str, int width,int height,  Bitmap logoBm) {
        try {
            // Null or empty text returns null before any work is done.
            if(TextUtils.isEmpty(str)){
                return null;
            }
            int waterLogWidth = 0;
            int waterLogHeight = 0;
            // Without a logo the offsets stay at the centre and the logo size stays 0, so the logo
            // branch in the pixel loop never matches.
            int offsetX = width/2;
            int offsetY = height/2;
            Bitmap bitmap = scaleLogo(logoBm, width, height);
            if (bitmap != null) {
                waterLogWidth = bitmap.getWidth();//获取水印图的宽高
                waterLogHeight = bitmap.getHeight();

                // Centres the logo. For a 500×500 code and a 100×100 logo, the logo covers x and y
                // from 200 to 299.
                offsetX = (width-waterLogWidth)/2;
                offsetY = (height-waterLogHeight)/2;
            }
            Hashtable<EncodeHintType, Object> hashtable = new Hashtable<>();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is the highest error correction, which leaves the most redundancy to cover
            // the modules hidden by the logo.
            hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            //去空白边框
            hashtable.put(EncodeHintType.MARGIN, 0);

            // Passing width and height makes the matrix exactly the output size, so it can be read
            // with the same x and y as the pixel array.
            BitMatrix bitMatrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hashtable);
            int[] pixelAry = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {

                    if (x >= offsetX && x < (offsetX+waterLogWidth) && y >= offsetY && y < (offsetY +waterLogHeight)){
                        int pixel = bitmap.getPixel(x - offsetX, y - offsetY);
                        // Fully transparent logo pixels (value 0) show the code beneath them, so a
                        // logo with a transparent background keeps the surrounding modules.
                        if(pixel ==0){
                            if (bitMatrix.get(x , y)) {
                                pixel = 0xffe2e2e2;//灰色二维码

                            } else {
                                pixel = 0xffffffff;//白色二维码
                            }
                        }
                        // The row-major index y * width + x matches the stride of width passed to
                        // setPixels below.
                        pixelAry[y * width + x] = pixel;
                    } else {
                        if (bitMatrix.get(x , y)) {
                            pixelAry[y * width + x] = 0xffe2e2e2;//灰色二维码

                        } else {
                            pixelAry[y * width + x] = 0xffffffff;//白色二维码
                        }
                    }

                }
            }

            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            createBitmap.setPixels(pixelAry, 0, width, 0, 0, width, height);
            return createBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 缩放Logo
     *
     * @param orgBitmap Bitmap
     * @param qrWidth   二维码宽-px
     * @param qrHeight  二维码高-px
     * @return Bitmap
     */
    private static Bitmap scaleLogo(final Bitmap orgBitmap, final int qrWidth, final int qrHeight) {
        if (orgBitmap == null) {
            return null;
        }

        // 源图宽高
        final int width = orgBitmap.getWidth();
        final int height = orgBitmap.getHeight();
        // 压缩到的尺寸
        final float needWidth = qrWidth * 1.0f / 5;
        final float needHeight = qrHeight * 1.0f / 5;
        // 缩放
        Matrix matrix = new Matrix();
        final float scaleWidth = needWidth / width;
        final float scaleHeight = needHeight / height;
        final float scale = Math.min(scaleWidth, scaleHeight);
        matrix.postScale(scale, scale);
        // Filtering is on, so the shrunken logo is smoothed rather than sampled pixel by pixel.
        return Bitmap.createBitmap(orgBitmap, 0, 0, width, height, matrix, true);
    }


    /**
     * 开启/关闭闪光灯
     */
    public static void setFlashlight(boolean isEnable) {
        // Both branches act on the camera held by the capture library's CameraManager and do
        // nothing if none is open. true switches on torch mode and false turns the flash off.
        if (isEnable){
            Camera camera = CameraManager.get().getCamera();
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }
        }else {
            Camera camera = CameraManager.get().getCamera();
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        }

    }



    /**
     * 设置扫码界面
     * @param captureFragment
     * @param layoutId  Layout文件
     */
    public static void setLayoutId(CaptureFragment captureFragment,int layoutId){
        if (captureFragment != null) {
            // -1 leaves the fragment's arguments untouched, so it keeps its default layout. Any
            // other id replaces the arguments with a bundle holding only the layout id.
            if (layoutId != -1) {
                Bundle bundle = new Bundle();
                bundle.putInt(LAYOUT_ID_KEY, layoutId);
                captureFragment.setArguments(bundle);
            }
        }
    }

}
