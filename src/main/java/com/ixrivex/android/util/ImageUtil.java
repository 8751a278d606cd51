/*
 * Android bitmap helpers that scale an image by one side, crop it to fixed aspect ratios or a
 * top-left rectangle, rotate it, shrink it to a JPEG size budget and convert to and from JPEG
 * bytes, plus three resamplers (nearest neighbour, bilinear, bicubic) over packed ARGB int arrays.
 * Most Bitmap methods follow one sequence: build a Matrix or crop rectangle, call
 * Bitmap.createBitmap, recycle the input if a different bitmap came back, then copy the result
 * into an ARGB_8888 bitmap when its config differs and recycle the intermediate. Callers must
 * therefore treat the bitmap they pass in as consumed and keep only the returned one. The
 * resamplers each unpack a row-major pixel array into a [row][column][channel] grid, fill a grid
 * of the new size, then pack it back into ints.
 */
package com.ixrivex.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ImageUtil{
    /**
     * Log tag passed to Logger in matrixScaleWidth and rotateWithBitmapCreation.
     */
    private static final String TAG = "ImageUtil";
    
    /*处理类型*/
    public static final int TYPE_FILTER_ORIGINAL = 0;
    /**
     * The TYPE_ values are the cutType argument of matrixCut(Bitmap, int); each selects one
     * cropping rule in its switch.
     */
    public static final int TYPE_FILTER_PREVIEW = 1;
    /**
     * No case in matrixCut handles this value, so passing it leaves the image uncropped and only
     * applies the ARGB_8888 conversion.
     */
    public static final int TYPE_PUBLISH_PREVIEW = 2;
    public static final int TYPE_PUBLISH_LIGHTWALL = 3;    
    
    /**
     * Values for the direction argument of rotateWithBitmapCreation; any value other than
     * ROTATE_ANTI_CLOCKWISE rotates clockwise.
     */
    public static final int ROTATE_ANTI_CLOCKWISE = 1;
    public static final int ROTATE_CLOCKWISE = 2;
    
    /**
     * 按宽度等比缩放图片
     *
     * @param orgBitmap
     * @return 新的bitmap
     */
    public static Bitmap matrixScaleWidth(Bitmap orgBitmap , int dWidth) {
        // A null input returns null at once and nothing is recycled.
        if (orgBitmap == null) {
            return null;
        }
        try {
        
            int w = orgBitmap.getWidth();
            int h = orgBitmap.getHeight();
            float fWidth = w;
            float fHeight = h;
    
            // The target height keeps the source aspect ratio and is truncated to int; for a
            // 400x300 source and dWidth 200, dHeight is (int)(200 * 0.75) = 150, giving xScale =
            // yScale = 0.5.
            int dHeight = (int)(dWidth * (fHeight/fWidth));
            Logger.LOG(TAG, ">>>>>>>>++++++dWidth ==" + dWidth) ;
            Logger.LOG(TAG, ">>>>>>>>++++++dHeight ==" + dHeight) ;
            // 创建操作图片用的matrix对象
            Matrix matrix = new Matrix();
            // Both scales are recomputed from the truncated dHeight, so the two factors can differ
            // slightly when the exact height has a fraction.
            float xScale = dWidth / fWidth;
            float yScale = dHeight / fHeight;
            matrix.setScale(xScale, yScale);
            // 缩放图片动作
            Bitmap newBm = Bitmap.createBitmap(orgBitmap, 0, 0,
                    orgBitmap.getWidth(), orgBitmap.getHeight(), matrix, true);
            
            // Bitmap.createBitmap can return the source object itself when nothing changes, so the
            // source is recycled only when a distinct bitmap was produced; recycling a returned
            // source would hand the caller a dead bitmap.
            if(orgBitmap != null && orgBitmap != newBm){
                orgBitmap.recycle();
            }
            if (newBm == null) {
                return null;
            }
            // getPixels always yields ARGB ints, so any other config (for example RGB_565) is
            // rebuilt as ARGB_8888 below, which makes every non-null result of this method
            // ARGB_8888.
            if (newBm.getConfig() == Bitmap.Config.ARGB_8888) {
                return newBm;
            }
            // The pixel buffer holds width * height ints, which for large images is a second
            // full-size copy in memory on top of newBm.
            int[] pixels = new int[newBm.getWidth() * newBm.getHeight()];
            newBm.getPixels(pixels, 0, newBm.getWidth(), 0, 0, newBm.getWidth(),
                    newBm.getHeight());
            Bitmap argbBm = Bitmap.createBitmap(pixels, newBm.getWidth(), newBm.getHeight(),
                    Bitmap.Config.ARGB_8888);
            
            // After the copy the intermediate is no longer needed; it is recycled only when a
            // different object came back.
            if(argbBm != null && argbBm != newBm){
                newBm.recycle();
            }
            return argbBm;
        
            
        }catch (OutOfMemoryError e) {
            // An OutOfMemoryError during scaling or copying clears the application's image loader
            // cache and the method returns null; the input may already be recycled at that point,
            // depending on where the error occurred.
            e.printStackTrace();
            IdolApplication.getImageLoader().clean();
        }
        return null;
    }
    
    /**
     * 按高度等比缩放图片
     *
     * @param orgBitmap
     * @return 新的bitmap
     */
    public static Bitmap matrixScaleHeight(Bitmap orgBitmap , int dHeight) {
        // Unlike matrixScaleWidth there is no try block, so an OutOfMemoryError thrown here
        // propagates to the caller.
        if (orgBitmap == null) {
            return null;
        }
        int w = orgBitmap.getWidth();
        int h = orgBitmap.getHeight();
        float fWidth = w;
        float fHeight = h;

        // Mirror of matrixScaleWidth: the width follows the aspect ratio and is truncated; a
        // 300x400 source with dHeight 200 gets dWidth (int)(200 * 0.75) = 150.
        int dWidth = (int)(dHeight * (fWidth/fHeight));
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        float xScale = dWidth / fWidth;
        float yScale = dHeight / fHeight;
        matrix.setScale(xScale, yScale);
        // 缩放图片动作
        Bitmap newBm = Bitmap.createBitmap(orgBitmap, 0, 0,
                orgBitmap.getWidth(), orgBitmap.getHeight(), matrix, true);
        
        // Same ownership rule as the other methods: the source is recycled only if createBitmap
        // returned a new object.
        if(orgBitmap != null && orgBitmap != newBm){
            orgBitmap.recycle();
        }
        // Non-ARGB_8888 results are copied into an ARGB_8888 bitmap exactly as in
        // matrixScaleWidth.
        if (newBm.getConfig() == Bitmap.Config.ARGB_8888) {
            return newBm;
        }
        int[] pixels = new int[newBm.getWidth() * newBm.getHeight()];
        newBm.getPixels(pixels, 0, newBm.getWidth(), 0, 0, newBm.getWidth(),
                newBm.getHeight());
        Bitmap argbBm = Bitmap.createBitmap(pixels, newBm.getWidth(), newBm.getHeight(),
                Bitmap.Config.ARGB_8888);
        
        if(argbBm != null && argbBm != newBm){
            newBm.recycle();
        }
        return argbBm;
    }
    
    
    /**
     * 切割图片,返回切割后的bitmap
     *
     * @param orgBitmap
     * @param cutType
     * @return
     */
    public static Bitmap matrixCut(Bitmap orgBitmap , int cutType){
        if (orgBitmap == null) {
            return null;
        }
        // Starting from the original means a cutType that matches no case, or a case whose
        // condition fails, keeps the image as is, and the recycle guard below then skips it.
        Bitmap newBitmap = orgBitmap;
        try{
            int picW = orgBitmap.getWidth();
            int picH = orgBitmap.getHeight();
            switch (cutType){

                // Only portrait or square images (width/height not above 1) are cropped, to a picW
                // x picW square taken from the top edge; landscape images pass through.
                case TYPE_PUBLISH_LIGHTWALL:{
                    float pic = (float)picW/picH;
                    if(!(pic > 1f)){//竖版,切成正方形
                        newBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, picW, picW);
                    }
                    break;
                }
                
                case TYPE_FILTER_PREVIEW:{// 裁成宽高比3:4
                    // Target width for a 3:4 frame at the full height; for 1000x1000, cutW is 750
                    // and diffW is 250.
                    int cutW = (int)(picH * 3.0f / 4.0f);
                    int diffW = picW - cutW;
                    // A too-wide image keeps its full height and loses diffW/2 columns on each
                    // side; 1000x1000 becomes 750x1000 starting at x = 125.
                    if (diffW > 0) {
                        newBitmap = Bitmap.createBitmap(orgBitmap, diffW / 2, 0, cutW, picH);
                    } else if (diffW < 0) {
                        // A too-narrow image keeps its width and is cut from the top to height
                        // picW*4/3, which is below picH because picW < picH*3/4 here; 600x1000
                        // becomes 600x800. An exact 3:4 input has diffW 0 and is left unchanged.
                        newBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, picW, picW * 4 / 3);
                    }
                    break;
                }
                
                case TYPE_FILTER_ORIGINAL:  {
                    float pic = (float)picW/picH;
                    // Images wider than 3:1 are trimmed to exactly 3:1 around the horizontal
                    // centre; 4000x1000 becomes 3000x1000 starting at x = 500.
                    if(pic > 3f){//横版超长，居中裁成3:1
                        int diffWidth = picH * 3;
                        int startX = (picW - diffWidth)/2 ;
                        newBitmap = Bitmap.createBitmap(orgBitmap, startX, 0, diffWidth, picH);
                    }else if(pic < 0.73170733f){//竖版超长,从顶部裁成高为宽的1.3667倍
                        newBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, picW, (int)(picW * 1.3666667f));
                    }
                    break;
                }
                
                
            }
    
    
            // At this point newBitmap is the original unless a case cropped it, so only a real
            // crop recycles the input.
            if(orgBitmap != null && orgBitmap != newBitmap){
                orgBitmap.recycle();
            }
    
            // Cropped or untouched results that are not ARGB_8888 are copied into an ARGB_8888
            // bitmap and the intermediate is recycled.
            if (newBitmap.getConfig() == Bitmap.Config.ARGB_8888) {
                return newBitmap;
            }
    
            int[] pixels = new int[newBitmap.getWidth() * newBitmap.getHeight()];
            newBitmap.getPixels(pixels, 0, newBitmap.getWidth(), 0, 0, newBitmap.getWidth(),
                    newBitmap.getHeight());
            Bitmap newBm = Bitmap.createBitmap(pixels, newBitmap.getWidth(), newBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
    
            if(newBitmap != null && newBitmap != newBm){
                newBitmap.recycle();
            }
            return newBm;
        
        } catch (Exception e) {
        
            // Only Exceptions are caught here, such as an IllegalArgumentException from
            // createBitmap; the handler clears the image loader cache and the method returns null.
            // An OutOfMemoryError is an Error and passes through to the caller.
            e.printStackTrace();
            IdolApplication.getImageLoader().clean();
        }
        return null;
    }
    
    
    /**
     * 切割图片,返回切割后的bitmap 适用于拍照时切割图片用的图片
     *
     * @param orgBitmap
     * @param cutWidth
     * @param cutHeight
     * @return
     */
    public static Bitmap matrixCut(Bitmap orgBitmap , int cutWidth , int cutHeight) {
        // Null input and requests larger than the source return null without touching the input,
        // so in those cases the caller still owns it.
        if (orgBitmap == null) {
            return null;
        }
        if(cutWidth > orgBitmap.getWidth()){
            return null;
        }
        if(cutHeight > orgBitmap.getHeight()){
            return null;
        }
        // The crop always starts at the top-left corner; createBitmap throws
        // IllegalArgumentException for a zero or negative size, and nothing here catches it.
        Bitmap newBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, cutWidth, cutHeight);
        if(orgBitmap != null && orgBitmap != newBitmap){
            orgBitmap.recycle();
        }

        // As in the other methods, a non-ARGB_8888 crop is copied to ARGB_8888 and the
        // intermediate is recycled.
        if (newBitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return newBitmap;
        }

        int[] pixels = new int[newBitmap.getWidth() * newBitmap.getHeight()];
        newBitmap.getPixels(pixels, 0, newBitmap.getWidth(), 0, 0, newBitmap.getWidth(),
                newBitmap.getHeight());
        Bitmap newBm = Bitmap.createBitmap(pixels, newBitmap.getWidth(), newBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        if(newBitmap != null && newBitmap != newBm){
            newBitmap.recycle();
        }
        return newBm;
    }
    
    /**
     * 旋转图片
     *
     * @param srcBitmap 原图
     * @param direction 旋转方向，顺时针还是逆时针
     * @param degree    旋转角度
     * @return
     */
    public static Bitmap rotateWithBitmapCreation(Bitmap srcBitmap, int direction,int degree) {
        // A null source returns null.
        if (srcBitmap != null) {
            // setRotate正值为顺时针，逆时针时取负值
            if (direction == ROTATE_ANTI_CLOCKWISE) {
                degree = -degree;
            }
            // Rotate matrix
            Matrix theMatrix = new Matrix();
            // Rotating about the centre, createBitmap returns a bitmap sized to the rotated
            // bounds, so a 90 degree turn of a 400x300 image yields 300x400; other angles enlarge
            // the canvas to fit the corners.
            theMatrix.setRotate(degree, srcBitmap.getWidth() / 2.0f, srcBitmap.getHeight() / 2.0f);// 设置旋转角度
            try {
                // The filter flag enables smoothing for non-right angles; the result keeps
                // whatever config createBitmap chooses, and there is no ARGB_8888 conversion step
                // in this method.
                Bitmap destBitamp = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(),
                        srcBitmap.getHeight(), theMatrix, true);// 旋转-> matrix 将该matrix作用于当前的bitmap 对象

                // The source is recycled only after a distinct rotated bitmap exists; a zero
                // degree rotation can give back the source itself, which must stay alive.
                if(srcBitmap != null && srcBitmap != destBitamp){
                    srcBitmap.recycle();
                }
                return destBitamp;

            } catch (OutOfMemoryError e) {
                // On OutOfMemoryError the source has not been recycled yet, so the caller still
                // owns it when null comes back.
                Logger.LOG(TAG, e.toString());
                return null;
            }
        }
        return null;
    }
    
    
    /**
     * Returns a downscaled bitmap when the full-quality JPEG encoding exceeds maxkb kilobytes;
     * when it fits, null is returned and the input is neither changed nor recycled, so callers
     * must fall back to their own bitmap.
     */
    public static Bitmap imageZoom(Bitmap bitMap, double maxkb) {
        // 图片允许最大空间单位为KB
        double mid = 0;
        // 将bitmap放至数组中，意在bitmap的大小（与实际读取的原文件要大）
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 JPEG gives the largest size this encoder produces and serves as the measured
        // size; the integer division below truncates to whole kilobytes.
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        // 将字节换成KB
        mid = b.length / 1024;
        // 判断bitmap占用空间是否大于允许最大空间 如果大于则压缩 小于则不压缩
        Bitmap bitmap = null;
        // Encoded size scales roughly with pixel count, so each side is divided by the square root
        // of the overshoot; 800 KB against a 200 KB limit gives i = 4, and both sides are halved.
        if (mid > maxkb) {
            // 获取bitmap大小 是允许最大大小的多少倍
            double i = mid / maxkb;
            // 开始压缩 此处用到平方根 将宽度和高度压缩掉对应的平方根倍 （保持宽度和高度和原bitmap比率一致，压缩后也达到了最大大小占用空间的大小）
            bitmap = zoomImage(bitMap, bitMap.getWidth() / Math.sqrt(i), bitMap.getHeight() / Math.sqrt(i));
        }
        // When scaling happened, zoomImage recycles bitMap if it produced a new bitmap, so the
        // input must not be used afterwards.
        return bitmap;
    }
    
    /**
     * 重新测量图片大小以达到最适合view大小，而去内存最优
     * 
     * @param bgimage
     * @param newWidth
     * @param newHeight
     * @return Bitmap
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // Scales to an exact target size, so the aspect ratio changes if newWidth and newHeight
        // are not proportional; the double targets are narrowed to float before the scale factors
        // are computed.
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        Matrix matrix = new Matrix();
        // For a 1000x800 source with targets 500 and 400, both factors are 0.5.
        float scaleWidth = ((float)newWidth) / width;
        float scaleHeight = ((float)newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        
        Bitmap newBm = Bitmap.createBitmap(bgimage, 0, 0,
                (int)width, (int)height, matrix, true);

        // Same ownership and ARGB_8888 conversion sequence as matrixScaleWidth; a null bgimage
        // fails earlier on getWidth, so the null check here never returns early.
        if(bgimage != null && bgimage != newBm){
            bgimage.recycle();
        }
        if (newBm.getConfig() == Bitmap.Config.ARGB_8888) {
            return newBm;
        }
        int[] pixels = new int[newBm.getWidth() * newBm.getHeight()];
        newBm.getPixels(pixels, 0, newBm.getWidth(), 0, 0, newBm.getWidth(),
                newBm.getHeight());
        Bitmap argbBm = Bitmap.createBitmap(pixels, newBm.getWidth(), newBm.getHeight(),
                Bitmap.Config.ARGB_8888);
        
        if(argbBm != null && argbBm != newBm){
            newBm.recycle();
        }
        return argbBm;
    }

    /**
     * JPEG has no alpha channel, so transparent pixels do not survive this encoding; as instance
     * methods these two need an ImageUtil object.
     */
    public byte[] convertToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    public Bitmap convertToImage(byte[] bitmap_data) {
        Bitmap bitmap = null;
        ByteArrayInputStream bais = new ByteArrayInputStream(bitmap_data);
        // BitmapFactory.decodeStream returns null when the bytes are not a decodable image; a null
        // array throws NullPointerException in the ByteArrayInputStream constructor.
        bitmap = BitmapFactory.decodeStream(bais);
        return bitmap;
    }
    
    /**
     *  最近邻插值
     *  
     */
    public class NearNaighborZoom {
        /**
         * Input pixels are row-major ARGB ints, oldWidth * oldHeight long; as a non-static inner
         * class it can only be constructed through an ImageUtil instance.
         */
        public int[] imgScale(final int[] object, final int oldWidth, final int oldHeight, final int newWidth,
                final int newHeight) {
            // Unpacking once lets the loops below copy channels by index instead of shifting each
            // sample again.
            final int[][][] rgbObject = processOneToThreeDeminsion(object, oldHeight, oldWidth); // temp variable for stroring transfored object
            int[][][] newObject = new int[newHeight][newWidth][4];
            // processing a,r,g,b value seperately from zoom.
            float xZoomRatio = (float)oldHeight / newHeight;
            // Despite its name, xZoomRatio steps through rows and yZoomRatio through columns; each
            // output index is multiplied by old/new to find the source index.
            float yZoomRatio = (float)oldWidth / newWidth;
            for (int i = 0; i < newHeight; i++) {
                // Rounding picks the nearest source pixel, which can land one past the end when
                // upscaling; with oldWidth 2 and newWidth 4 the ratio is 0.5 and j = 3 rounds 1.5
                // up to 2.
                int oldI = Math.round(i * xZoomRatio);
                // Clamping to the last row or column keeps such rounded indices inside the source
                // grid, so the example above reads column 1.
                if (oldI >= oldHeight) {
                    oldI = oldHeight - 1;
                }
                for (int j = 0; j < newWidth; j++) {
                    int oldJ = Math.round(j * yZoomRatio);
                    if (oldJ >= oldWidth) {
                        oldJ = oldWidth - 1;
                    }
                    newObject[i][j][0] = rgbObject[oldI][oldJ][0];
                    newObject[i][j][1] = rgbObject[oldI][oldJ][1];
                    newObject[i][j][2] = rgbObject[oldI][oldJ][2];
                    newObject[i][j][3] = rgbObject[oldI][oldJ][3];
                }
            }
            // The four channels are copied from the same source pixel, so no colour values are
            // blended, only repeated or dropped.
            return this.convertToOneDim(newObject, newWidth, newHeight);
        }
        
        /**
         * Channel order in the grid is alpha, red, green, blue, matching Android's packed ARGB int
         * layout; the masks drop any bits above eight per channel, and the pixels are written row
         * by row.
         */
        public int[] convertToOneDim(final int[][][] object, final int newWidth, final int newHeight) {
            int a = 0, r = 0, g = 0, b = 0;
            int index = 0;
            int[] result = new int[newHeight * newWidth * 4];
            for (int i = 0; i < newHeight; i++) {
                for (int j = 0; j < newWidth; j++) {
                    a = object[i][j][0];
                    r = object[i][j][1];
                    g = object[i][j][2];
                    b = object[i][j][3];
                    // For channels 0x80, 0xFF, 0x40, 0x20 the packed value is 0x80FF4020.
                    a = a << 24 & 0xff000000;
                    r = r << 16 & 0xff0000;
                    g = g << 8 & 0xff00;
                    b = b & 0xff;
                    result[index++] = a | r | g | b;
                    
                }
            }
            return result;
        }
        
        /**
         * Each row is first copied into dim, then split; the row buffer is reused for every row.
         */
        private int[][][] processOneToThreeDeminsion(final int object[], final int oldHeight, final int oldWidth) {
            int[][][] bitmapArray = new int[oldHeight][oldWidth][4];
            int[] dim = new int[oldWidth];
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = 0; i < oldHeight; i++) {
                for (int j = 0; j < oldWidth; j++) {
                    dim[j] = object[i * oldWidth + j];
                }
                for (int j = 0; j < oldWidth; j++) {
                    a = dim[j];
                    r = dim[j];
                    g = dim[j];
                    b = dim[j];
                    // The arithmetic shift copies the sign bit for alpha values of 0x80 and above,
                    // and masking with 0xff discards it, so 0x80FF4020 unpacks to 0x80, 0xFF,
                    // 0x40, 0x20.
                    a = a >> 24 & 0xff;
                    r = r >> 16 & 0xff;
                    g = g >> 8 & 0xff;
                    b = b & 0xff;
                    bitmapArray[i][j][0] = a;
                    bitmapArray[i][j][1] = r;
                    bitmapArray[i][j][2] = g;
                    bitmapArray[i][j][3] = b;
                    
                }
            }
            return bitmapArray;
            
        }
    }
    
    /**
     * 双线性插值
     *
     */
    public class BilineInterpolationScale {
        /**
         * Same packed-ARGB input and output convention as NearNaighborZoom, but each output
         * channel is a weighted mix of the four nearest source pixels.
         */
        public int[] imgScale(final int object[], final int oldWidth, final int oldHeight, final int newWidth,
                final int newHeight) {
            double[][][] rgbObject = processOneToThreeDeminsion(object, oldHeight, oldWidth);
            int[][][] newObject = new int[newHeight][newWidth][4];
            // processing a, r, g, b value seperately from zoom.
            float ratioHeight = (float)oldHeight / newHeight;
            // Output row y maps to source row y * oldHeight / newHeight, and the same applies to
            // columns.
            float ratioWidth = (float)oldWidth / newWidth;
            double u; // means distance from src to 4pin
            double v; // means distance from src to 4pin
            double w1, w2, w3, w4;
            double yy, xx;
            // The loop counters are doubles so the products stay fractional; they are cast back to
            // int only when indexing newObject.
            for (double y = 0, ys = 0; y < newHeight; y++) {
                // 源坐标按float精度计算
                ys = (float)(y * ratioHeight);
                // yy is the source row above the sample point and u its fractional distance below
                // that row; xx and v play the same roles for columns.
                yy = Math.floor(ys);
                u = ys - yy;
                for (double x = 0, xs = 0; x < newWidth; x++) {
                    // xrgb[a,r,g,b]
                    xs = (float)(x * ratioWidth);
                    xx = Math.floor(xs);
                    v = xs - xx;
                    // The four weights always sum to 1 and belong to top-left (w1), bottom-left
                    // (w2), bottom-right (w3) and top-right (w4); for u = 0.25 and v = 0.5 they
                    // are 0.375, 0.125, 0.125, 0.375.
                    w1 = (1 - u) * (1 - v);
                    w2 = u * (1 - v);
                    w3 = u * v;
                    w4 = (1 - u) * v;
                    // now do interpolation for each channel.
                    newObject[(int)y][(int)x][0] =
                            (int)(w1 * rgbObject[getClip((int)yy, oldHeight - 1, 0)][getClip((int)xx, oldWidth - 1, 0)][0]
                                    + w2 * rgbObject[getClip((int)yy + 1, oldHeight - 1, 0)][getClip((int)xx, oldWidth - 1, 0)][0]
                                    + w3 * rgbObject[getClip((int)yy + 1, oldHeight - 1, 0)][getClip((int)xx + 1, oldWidth - 1, 0)][0]
                                    + w4 * rgbObject[getClip((int)yy, oldHeight - 1, 0)][getClip((int)xx + 1, oldWidth - 1, 0)][0]);
                    
                    // Each channel repeats the same four-sample blend; the int cast truncates the
                    // sum, and getClip pins yy+1 and xx+1 to the last row and column so edge
                    // samples reuse the border pixels.
                    newObject[(int)y][(int)x][1] =
                            (int)(w1 * rgbObject[getClip((int)yy, oldHeight - 1, 0)][getClip((int)xx, oldWidth - 1, 0)][1]
                                    + w2 * rgbObject[getClip((int)yy + 1, oldHeight - 1, 0)][getClip((int)xx, oldWidth - 1, 0)][1]
                                    + w3 * rgbObject[getClip((int)yy + 1, oldHeight - 1, 0)][getClip((int)xx + 1, oldWidth - 1, 0)][1]
                                    + w4 * rgbObject[getClip((int)yy, oldHeight - 1, 0)][getClip((int)xx + 1, oldWidth - 1, 0)][1]);
                    
                    newObject[(int)y][(int)x][2] =
                            (int)(w1 * rgbObject[getClip((int)yy, oldHeight - 1, 0)][getClip((int)xx, oldWidth - 1, 0)][2]
                                    + w2 * rgbObject[getClip((int)yy + 1, oldHeight - 1, 0)][getClip((int)xx, oldWidth - 1, 0)][2]
                                    + w3 * rgbObject[getClip((int)yy + 1, oldHeight - 1, 0)][getClip((int)xx + 1, oldWidth - 1, 0)][2]
                                    + w4 * rgbObject[getClip((int)yy, oldHeight - 1, 0)][getClip((int)xx + 1, oldWidth - 1, 0)][2]);
                    
                    newObject[(int)y][(int)x][3] =
                            (int)(w1 * rgbObject[getClip((int)yy, oldHeight - 1, 0)][getClip((int)xx, oldWidth - 1, 0)][3]
                                    + w2 * rgbObject[getClip((int)yy + 1, oldHeight - 1, 0)][getClip((int)xx, oldWidth - 1, 0)][3]
                                    + w3 * rgbObject[getClip((int)yy + 1, oldHeight - 1, 0)][getClip((int)xx + 1, oldWidth - 1, 0)][3]
                                    + w4 * rgbObject[getClip((int)yy, oldHeight - 1, 0)][getClip((int)xx + 1, oldWidth - 1, 0)][3]);
                    
                }
            }
            // Packing uses the same ARGB layout as unpacking, so weighted sums in 0..255 come back
            // as valid channel bytes.
            return this.convertToOneDim(newObject, newWidth, newHeight);
        }
        
        /**
         * Clamps x into the inclusive range min..max; the argument order is value, max, min.
         */
        private int getClip(final int x, final int max, final int min) {
            if (x > max) {
                return max;
            } else if (x < min) {
                return min;
            }
            return x;
        }
        
        /**
         * Identical packing to NearNaighborZoom.convertToOneDim.
         */
        public int[] convertToOneDim(final int[][][] object, final int newWidth, final int newHeight) {
            int a = 0, r = 0, g = 0, b = 0;
            int index = 0;
            int[] result = new int[newHeight * newWidth * 4];
            for (int i = 0; i < newHeight; i++) {
                for (int j = 0; j < newWidth; j++) {
                    a = object[i][j][0];
                    r = object[i][j][1];
                    g = object[i][j][2];
                    b = object[i][j][3];
                    
                    a = a << 24 & 0xff000000;
                    r = r << 16 & 0xff0000;
                    g = g << 8 & 0xff00;
                    b = b & 0xff;
                    
                    result[index++] = a | r | g | b;
                    
                }
            }
            return result;
            
        }
        
        /**
         * Same unpacking as in NearNaighborZoom, stored as doubles so the interpolation works
         * without further casts.
         */
        private double[][][] processOneToThreeDeminsion(final int object[], final int oldHeight, final int oldWidth) {
            double[][][] bitmapArray = new double[oldHeight][oldWidth][4];
            int[] dim = new int[oldWidth];
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = 0; i < oldHeight; i++) {
                for (int j = 0; j < oldWidth; j++) {
                    dim[j] = object[i * oldWidth + j];
                }
                for (int j = 0; j < oldWidth; j++) {
                    a = dim[j];
                    r = dim[j];
                    g = dim[j];
                    b = dim[j];
                    a = a >> 24 & 0xff;
                    r = r >> 16 & 0xff;
                    g = g >> 8 & 0xff;
                    b = b & 0xff;
                    bitmapArray[i][j][0] = a;
                    bitmapArray[i][j][1] = r;
                    bitmapArray[i][j][2] = g;
                    bitmapArray[i][j][3] = b;
                }
            }
            return bitmapArray;
            
        }
    }
    
    /**
     * The coefficient fields hold state between calls: imgScale sets srcWidth and srcHeight, and
     * for each output channel updateCoefficients must run before getValue. One instance should
     * therefore not run two scalings at once.
     */
    public class BiCubicInterpolationScale {
        /**
         * Source bounds read by getRGBValue for edge clamping; they stay zero until imgScale sets
         * them.
         */
        private int srcWidth, srcHeight;
        /**
         * Coefficients of the bicubic surface for the current 4x4 neighbourhood, where aij
         * multiplies u to the power i times v to the power j.
         */
        private double a00, a01, a02, a03;
        private double a10, a11, a12, a13;
        private double a20, a21, a22, a23;
        private double a30, a31, a32, a33;
        
        /**
         * Same packed-ARGB convention as the other resamplers; each output channel is fitted to a
         * 4x4 neighbourhood from one row and column before the sample point to two after it.
         */
        public int[] imgScale(final int object[], final int oldWidth, final int oldHeight, final int newWidth,
                final int newHeight) {
            double[][][] rgbObject = processOneToThreeDeminsion(object, oldHeight, oldWidth);
            int[][][] newObject = new int[newHeight][newWidth][4];
            // Reused for every channel of every output pixel, so its contents are only valid until
            // the next updateCoefficients call.
            double[][] localZone = new double[4][4];
            // processing a,r,g,b value seperately from zoom.
            float ratioHeight = (float)oldHeight / newHeight;
            float ratioWidth = (float)oldWidth / newWidth;
            double u; // means distance from src to 4pin
            double v; // means distance from src to 4pin
            double yy, xx;
            // Must be set before the loops because getRGBValue clamps coordinates against these
            // fields.
            this.srcWidth = oldWidth;
            this.srcHeight = oldHeight;
            // Row and column mapping, u and v are derived exactly as in BilineInterpolationScale.
            for (double y = 0, ys = 0; y < newHeight; y++) {
                // 源坐标按float精度计算
                ys = (float)(y * ratioHeight);
                yy = Math.floor(ys);
                u = ys - yy;
                for (double x = 0, xs = 0; x < newWidth; x++) {
                    // xrgb[a,r,g,b]
                    xs = (float)(x * ratioWidth);
                    xx = Math.floor(xs);
                    v = xs - xx;
                    // now do interpolation for each channel.
                    for (int k = 0; k < 4; k++) {
                        // local zone is 4 * 4 channel
                        localZone[0][0] = getRGBValue(rgbObject, yy - 1f, xx - 1f, k);
                        localZone[0][1] = getRGBValue(rgbObject, yy - 1f, xx, k);
                        localZone[0][2] = getRGBValue(rgbObject, yy - 1f, xx + 1f, k);
                        localZone[0][3] = getRGBValue(rgbObject, yy - 1f, xx + 2f, k);
                        
                        localZone[1][0] = getRGBValue(rgbObject, yy, xx - 1f, k);
                        localZone[1][1] = getRGBValue(rgbObject, yy, xx, k);
                        localZone[1][2] = getRGBValue(rgbObject, yy, xx + 1f, k);
                        localZone[1][3] = getRGBValue(rgbObject, yy, xx + 2f, k);
                        
                        localZone[2][0] = getRGBValue(rgbObject, yy + 1f, xx - 1f, k);
                        localZone[2][1] = getRGBValue(rgbObject, yy + 1f, xx, k);
                        localZone[2][2] = getRGBValue(rgbObject, yy + 1f, xx + 1f, k);
                        localZone[2][3] = getRGBValue(rgbObject, yy + 1f, xx + 2f, k);
                        
                        localZone[3][0] = getRGBValue(rgbObject, yy + 2f, xx - 1f, k);
                        localZone[3][1] = getRGBValue(rgbObject, yy + 2f, xx, k);
                        localZone[3][2] = getRGBValue(rgbObject, yy + 2f, xx + 1f, k);
                        localZone[3][3] = getRGBValue(rgbObject, yy + 2f, xx + 2f, k);
                        // The coefficients are rebuilt for each channel, since each channel has
                        // its own 4x4 samples.
                        updateCoefficients(localZone);
                        // u is the row fraction and v the column fraction; getPixelValue clamps
                        // the result because the cubic fit can overshoot below 0 or above 255 near
                        // sharp edges.
                        newObject[(int)y][(int)x][k] = getPixelValue(getValue(u, v));
                    }
                    
                }
            }
            return this.convertToOneDim(newObject, newWidth, newHeight);
        }
        
        /**
         * Out-of-range neighbours repeat the nearest border pixel; for column -1 on the left edge
         * the clamped index is 0.
         */
        public double getRGBValue(final double[][][] object, final double y, final double x, final int k) {
            // 坐标超出边界时取边缘像素
            double xx = x, yy = y;
            // Upper bounds are checked before lower ones; once imgScale has set positive sizes the
            // order does not matter.
            if (xx >= this.srcWidth) {
                xx = this.srcWidth - 1;
            }
            if (xx < 0) {
                xx = 0;
            }
            if (yy >= this.srcHeight) {
                yy = this.srcHeight - 1;
            }
            if (yy < 0) {
                yy = 0;
            }
            return object[(int)yy][(int)xx][k];
        }
        
        /**
         * Fits a bicubic surface through the 4x4 neighbourhood, where zone[1][1] is the pixel at
         * (yy, xx); the fixed weights come from a cubic convolution using central differences for
         * the slopes.
         */
        public void updateCoefficients(final double[][] zone) {
            // a00 is the centre sample, so at u = v = 0 getValue returns exactly that pixel.
            this.a00 = zone[1][1];
            this.a01 = -.5 * zone[1][0] + .5 * zone[1][2];
            this.a02 = zone[1][0] - 2.5 * zone[1][1] + 2 * zone[1][2] - .5 * zone[1][3];
            this.a03 = -.5 * zone[1][0] + 1.5 * zone[1][1] - 1.5 * zone[1][2] + .5 * zone[1][3];
            this.a10 = -.5 * zone[0][1] + .5 * zone[2][1];
            this.a11 =
                    .25 * zone[0][0] - .25 * zone[0][2] - .25 * zone[2][0] + .25 * zone[2][2];
            this.a12 =
                    -.5 * zone[0][0] + 1.25 * zone[0][1] - 1 * zone[0][2] + .25 * zone[0][3] + .5 * zone[2][0] - 1.25 * zone[2][1] + zone[2][2] - .25 * zone[2][3];
            this.a13 =
                    .25 * zone[0][0] - .75 * zone[0][1] + .75 * zone[0][2] - .25 * zone[0][3] - .25 * zone[2][0] + .75 * zone[2][1] - .75 * zone[2][2] + .25 * zone[2][3];
            this.a20 = zone[0][1] - 2.5 * zone[1][1] + 2 * zone[2][1] - .5 * zone[3][1];
            this.a21 =
                    -.5 * zone[0][0] + .5 * zone[0][2] + 1.25 * zone[1][0] - 1.25 * zone[1][2] - zone[2][0] + zone[2][2] + .25 * zone[3][0] - .25 * zone[3][2];
            this.a22 =
                    zone[0][0] - 2.5 * zone[0][1] + 2 * zone[0][2] - .5 * zone[0][3] - 2.5 * zone[1][0] + 6.25
                            * zone[1][1] - 5 * zone[1][2] + 1.25 * zone[1][3] + 2 * zone[2][0] - 5 * zone[2][1] + 4
                            * zone[2][2] - zone[2][3] - .5 * zone[3][0] + 1.25 * zone[3][1] - zone[3][2] + .25
                            * zone[3][3];
            this.a23 =
                    -.5 * zone[0][0] + 1.5 * zone[0][1] - 1.5 * zone[0][2] + .5 * zone[0][3] + 1.25 * zone[1][0]
                            - 3.75 * zone[1][1] + 3.75 * zone[1][2] - 1.25 * zone[1][3] - zone[2][0] + 3 * zone[2][1] - 3
                            * zone[2][2] + zone[2][3] + .25 * zone[3][0] - .75 * zone[3][1] + .75 * zone[3][2] - .25
                            * zone[3][3];
            this.a30 = -.5 * zone[0][1] + 1.5 * zone[1][1] - 1.5 * zone[2][1] + .5 * zone[3][1];
            this.a31 =
                    .25 * zone[0][0] - .25 * zone[0][2] - .75 * zone[1][0] + .75 * zone[1][2] + .75 * zone[2][0] - .75
                            * zone[2][2] - .25 * zone[3][0] + .25 * zone[3][2];
            this.a32 =
                    -.5 * zone[0][0] + 1.25 * zone[0][1] - 1.0 * zone[0][2] + .25 * zone[0][3] + 1.5 * zone[1][0]
                            - 3.75 * zone[1][1] + 3.0 * zone[1][2] - .75 * zone[1][3] - 1.5 * zone[2][0] + 3.75
                            * zone[2][1] - 3.0 * zone[2][2] + .75 * zone[2][3] + .5 * zone[3][0] - 1.25 * zone[3][1] + zone[3][2]
                            - 0.25 * zone[3][3];
            this.a33 =
                    .25 * zone[0][0] - .75 * zone[0][1] + .75 * zone[0][2] - .25 * zone[0][3] - .75 * zone[1][0]
                            + 2.25 * zone[1][1] - 2.25 * zone[1][2] + .75 * zone[1][3] + .75 * zone[2][0] - 2.25
                            * zone[2][1] + 2.25 * zone[2][2] - .75 * zone[2][3] - .25 * zone[3][0] + .75 * zone[3][1] - .75
                            * zone[3][2] + .25 * zone[3][3];
        }
        
        /**
         * Evaluates the surface as the sum over i and j of aij times u^i times v^j, using u for
         * the row direction and v for the column direction.
         */
        public double getValue(final double u, final double v) {
            double aa = u;
            double bb = v;
            double aa2 = aa * aa;
            double bb2 = bb * bb;
            double bb3 = bb2 * bb;
            // Inner cubic polynomials in v are evaluated for each power of u and then weighted by
            // 1, u, u squared and u cubed.
            return a00 + a01 * bb + a02 * bb2 + a03 * bb3
                    + (a10 + a11 * bb + a12 * bb2 + a13 * bb3) * aa
                    + (a20 + a21 * bb + a22 * bb2 + a23 * bb3) * aa2
                    + (a30 + a31 * bb + a32 * bb2 + a33 * bb3) * (aa2 * aa);
            
        }
        
        /**
         * Identical packing to the other resamplers; the values are already clamped to 0..255 by
         * getPixelValue.
         */
        public int[] convertToOneDim(final int[][][] object, final int newWidth, final int newHeight) {
            int a = 0, r = 0, g = 0, b = 0;
            int index = 0;
            int[] result = new int[newHeight * newWidth * 4];
            for (int i = 0; i < newHeight; i++) {
                for (int j = 0; j < newWidth; j++) {
                    a = object[i][j][0];
                    r = object[i][j][1];
                    g = object[i][j][2];
                    b = object[i][j][3];
                    
                    a = a << 24 & 0xff000000;
                    r = r << 16 & 0xff0000;
                    g = g << 8 & 0xff00;
                    b = b & 0xff;
                    
                    result[index++] = a | r | g | b;
                    
                }
            }
            return result;
            
        }
        
        /**
         * Same row-by-row unpacking into alpha, red, green, blue doubles as
         * BilineInterpolationScale.
         */
        private double[][][] processOneToThreeDeminsion(final int object[], final int oldHeight, final int oldWidth) {
            double[][][] bitmapArray = new double[oldHeight][oldWidth][4];
            int[] dim = new int[oldWidth];
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = 0; i < oldHeight; i++) {
                for (int j = 0; j < oldWidth; j++) {
                    dim[j] = object[i * oldWidth + j];
                }
                for (int j = 0; j < oldWidth; j++) {
                    a = dim[j];
                    r = dim[j];
                    g = dim[j];
                    b = dim[j];
                    a = a >> 24 & 0xff;
                    r = r >> 16 & 0xff;
                    g = g >> 8 & 0xff;
                    b = b & 0xff;
                    bitmapArray[i][j][0] = a;
                    bitmapArray[i][j][1] = r;
                    bitmapArray[i][j][2] = g;
                    bitmapArray[i][j][3] = b;
                }
            }
            return bitmapArray;
            
        }
        
        /**
         * Clamps to 0..255 and truncates toward zero, so 255.9 becomes 255 and 12.7 becomes 12.
         */
        public int getPixelValue(final double a) {
            if (a < 0) {
                return 0;
            } else if (a > 255) {
                return 255;
            }
            return (int)a;
        }
    }

}
