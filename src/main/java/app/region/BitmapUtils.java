/*
 * Static helpers that turn an image source into a bitmap whose longer side is held near 1600
 * pixels and turned upright, and that can re-encode a bitmap as a Base64 JPEG string. Both decode
 * methods read the source twice: a bounds-only pass gives the size, calculateInSampleSize picks a
 * power-of-two sample factor, and a second pass decodes the reduced bitmap. A further scale step
 * shrinks a bitmap still over the limit, and rotateBitmap then applies the angle from
 * getUriOrientation or getExifOrientation. toBase64 calls compressBitmap to step JPEG quality down
 * when the bitmap's memory size exceeds 2 MB. Each decode method returns null when any step
 * throws.
 */
package app.region;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Declared abstract and holds only static methods, so callers use it without an instance.
 */
public abstract class BitmapUtils {

    /**
     * Bitmap转Base64字符串
     */
    public static String toBase64(Bitmap bitmap) {
        // getBitmapSize measures the pixel allocation, not the encoded size: a 1000x1000 bitmap at
        // 4 bytes per pixel is 4,000,000 bytes, above the 2,097,152-byte threshold, even if its
        // JPEG would be small.
        if (getBitmapSize(bitmap) > 2 * 1024 * 1024) {
            bitmap = compressBitmap(bitmap);
        }
        // 将Bitmap转换为Base64字符串
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG, as compressBitmap uses: a lossless PNG of the recompressed bitmap would grow again.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        new StringBuilder().append("bitmapToBase64图片大小:").append(RecordFileUtils.formatFileSize(imageBytes.length));
        // Base64.DEFAULT wraps output into lines of 76 characters, so the returned string contains
        // newlines.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * 计算缩放比例
     */
    public static int calculateInSampleSize(int maxLength, int targetLength) {// 计算缩放比例
        int inSampleSize = 1;
        int length = maxLength;
        // Halves the length until it is at most twice targetLength, doubling the factor each time,
        // so the result is always a power of two. Example: maxLength 6000, target 1600: 6000 >
        // 3200 gives 3000 and factor 2; 3000 <= 3200 stops, returning 2. A length at or below
        // twice the target, including 0, returns 1.
        while (length > targetLength * 2) {
            length /= 2;
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * 压缩图片
     */
    public static Bitmap compressBitmap(Bitmap originBitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A quality-100 JPEG is the first measurement; if it is already 1000 KB or less the loop
        // is skipped and that encoding is decoded back unchanged.
        originBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // 计算压缩参数
        int quality = 90;
        // The condition reads the size of the latest encoded output, so the loop stops once it
        // is small enough or quality falls to 10.
        while (baos.size() / 1024 > 1000) {
            if (quality <= 10) {
                break;
            }
            // reset discards the previous encoding so baos.size() measures only the new pass.
            baos.reset();
            originBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Steps are 10 down to 50, then 5, so quality goes 90, 80, ... 50, 40, 35, ... 15 and
            // the lowest pass uses 15.
            if (quality < 50) {
                quality = quality - 5;
            } else {
                quality = quality - 10;
            }
        }

        // Only the encoded quality changed, so the decoded bitmap keeps the original width and
        // height; decodeStream returns null if the bytes cannot be decoded.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 获取方向
     */
    public static int getUriOrientation(Uri uri, ContentResolver cr) throws IOException {
        int rotate = 0;
        String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION};
        // A provider that answers the query gives the stored rotation in degrees directly from the
        // ORIENTATION column.
        Cursor cur = cr.query(uri, orientationColumn, null, null, null);
        if (cur != null) {
            // Only a single-row result is read; zero or several rows leave rotate at 0.
            if (cur.getCount() == 1) {
                cur.moveToFirst();
                rotate = cur.getInt(0);
            }
            cur.close();
        } else {

            // Used only when query returns null: the Uri's path is read as a file path and its
            // EXIF tag is used, which throws IOException if that file cannot be read.
            ExifInterface exifInterface = new ExifInterface(uri.getPath());
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Flipped and transposed orientations match no case and give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        }

        return rotate;
    }

    public static int getExifOrientation(String path) throws IOException {
        ExifInterface exifInterface = new ExifInterface(path);
        // A missing tag reads as ORIENTATION_NORMAL and so maps to 0.
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        int rotate = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;
        }
        return rotate;
    }

    /**
     * 计算 Bitmap 大小
     */
    public static int getBitmapSize(Bitmap bitmap) {
        // getAllocationByteCount reports the bytes reserved for pixels, which can exceed
        // getByteCount when a bitmap reuses a larger buffer.
        return bitmap.getAllocationByteCount();
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // For 0 the same instance is returned; otherwise a new filtered bitmap is built, and for
        // 90 or 270 its width and height swap. The input bitmap is not recycled.
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    public static Bitmap decodeSampledUri(Uri uri, ContentResolver cr) {
        try {
            // A second stream is opened later because the bounds-only pass consumes this one.
            InputStream inputStream = cr.openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // 不加载到内存中
            // 第一次解码，获取图片宽高
            Rect outPadding = new Rect();
            BitmapFactory.decodeStream(inputStream, outPadding, options); // 图片未加载
            //获取原始图片的宽高
            int width = options.outWidth;
            int height = options.outHeight;
            // Example: a 4000x3000 photo gives length 4000 and inSampleSize 2, so the second pass
            // decodes about 2000x1500.
            int length = width > height ? width : height; // 获取长宽中的长边
            int limit = 1600;
            options.inSampleSize = 1;
            options.inSampleSize = calculateInSampleSize(length, limit); // 计算缩放比例
            options.inJustDecodeBounds = false; // 加载图片到内存
            inputStream.close();
            // 第二次按比例解码
            inputStream = cr.openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, outPadding, options);
            int bitmapSize = getBitmapSize(bitmap);
            new StringBuilder().append("相册选择的图片大小:").append(RecordFileUtils.formatFileSize(bitmapSize));
            int maxLength = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
            // Continuing the example, ratio is 1600 / 2000 = 0.8, giving 1600x1200; a bitmap whose
            // long side is already 1600 or less has ratio >= 1 and is left as is.
            double ratio = (double) limit / maxLength;

            //3. 矩阵缩放Bitmap
            if (ratio < 1) {
                int newWidth = (int) (bitmap.getWidth() * ratio);
                int newHeight = (int) (bitmap.getHeight() * ratio);
                // Filter false scales without bilinear filtering.
                bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
            }

            // Rotation comes after scaling; a 90 or 270 degree turn keeps the long side's length,
            // so the 1600 limit still holds.
            return rotateBitmap(bitmap, getUriOrientation(uri, cr));
        } catch (Exception e) {
        }

        // Any exception, including a null stream or a failed decode that leaves bitmap null, ends
        // here and yields null.
        return null;
    }

    public static Bitmap decodeFile(String pathName) {
        try {
            // Same two-pass decode as decodeSampledUri, but from a file path, with rotation taken
            // only from the file's EXIF tag.
            InputStream inputStream = new FileInputStream(pathName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // 不加载到内存中
            // 第一次解码，获取图片宽高
            Rect outPadding = new Rect();
            BitmapFactory.decodeStream(inputStream, outPadding, options); // 图片未加载
            //获取原始图片的宽高
            int width = options.outWidth;
            int height = options.outHeight;
            // Measured before sampling; rotation below follows the EXIF orientation.
            boolean horizontal = width > height;
            int length = horizontal ? width : height; // 获取长宽中的长边
            int limit = 1600;
            options.inSampleSize = 1;
            options.inSampleSize = calculateInSampleSize(length, limit); // 计算缩放比例
            options.inJustDecodeBounds = false; // 加载图片到内存
            inputStream.close();
            // 第二次按比例解码
            inputStream = new FileInputStream(pathName);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, outPadding, options); // sampleSize: 大图和小图的压缩比
            int maxLength = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
            double ratio = (double) limit / maxLength;
            //3. 矩阵缩放Bitmap
            if (ratio < 1) {
                // An oversize bitmap is scaled by a fixed 0.8, not to the limit: a 6000x4500 file
                // decodes at sample 2 to 3000x2250 and becomes 2400x1800, so the long side can
                // stay above 1600.
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.8), (int) (bitmap.getHeight() * 0.8), false);
            }

            if (horizontal) {
                return rotateBitmap(bitmap, getExifOrientation(pathName));
            } else {
                //4. 旋转
                return rotateBitmap(bitmap, getExifOrientation(pathName));
            }
        } catch (Exception e) {
        }
        // Returns null when the file cannot be opened or any step throws.
        return null;
    }

}
