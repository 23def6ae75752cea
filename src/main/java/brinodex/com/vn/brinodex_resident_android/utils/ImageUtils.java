/*
 * Image and video helpers: reading the EXIF rotation, classifying files by MIME type or extension,
 * encoding bitmaps as PNG bytes, Base64 or saved files, reading image dimensions without decoding
 * pixels, and decoding downsampled bitmaps. The decode methods follow a two-pass pattern. A
 * bounds-only decode fills outWidth and outHeight, a power-of-two inSampleSize is chosen from
 * them, and a second decode produces the bitmap. decodeFile also rotates by the EXIF angle.
 * optimizeImage chains decodeFile with a 2048 limit into a JPEG save in the cache directory, and
 * falls back to the input file on any failure.
 */
package brinodex.com.vn.brinodex_resident_android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class ImageUtils {

	/**
	 * Returns degrees: 90, 180 or 270 for those EXIF rotations. It returns 0 for a missing tag, an
	 * unreadable file, normal orientation or any flip/transpose value.
	 */
	public static int getExifOrientation(String path) {
		int orientation = 0;
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(path);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (exif != null) {
			int orientationForData = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, -1);

			if (orientationForData != -1) {
				if (orientationForData == ExifInterface.ORIENTATION_ROTATE_90) {
					orientation = 90;
				} else if (orientationForData == ExifInterface.ORIENTATION_ROTATE_180) {
					orientation = 180;
				} else if (orientationForData == ExifInterface.ORIENTATION_ROTATE_270) {
					orientation = 270;
				}
			}

		}

		return orientation;
	}

	/**
	 * Copies in 1024-byte chunks until end of stream. Any exception stops the copy silently, which
	 * can leave a partial copy. Neither stream is closed here.
	 */
	public static void CopyStream(InputStream is, OutputStream os) {
		final int buffer_size = 1024;
		try {
			byte[] bytes = new byte[buffer_size];
			while (true) {
				int count = is.read(bytes, 0, buffer_size);
				if (count == -1)
					break;
				os.write(bytes, 0, count);
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * True only for a non-blank MIME type starting with "video", e.g. "video/mp4". The check is
	 * case-sensitive.
	 */
	public static boolean isVideo(String type) {
		if (type != null && !type.trim().equals("")
				&& type.startsWith("video"))
			return true;
		return false;
	}

	public static boolean isVideoFile(String uri) {
		// The guess comes only from the name's extension; an unknown extension gives null, so the
		// result is false.
		String type = URLConnection.guessContentTypeFromName(uri);
		return isVideo(type);
	}

	/**
	 * A case-sensitive suffix test, so "photo.JPG" returns false.
	 */
	public static boolean isImageExtention(String uri) {
		if (uri.endsWith(".jpg") || uri.endsWith(".jpeg")
				|| uri.endsWith(".png") || uri.endsWith(".bmp")
				|| uri.endsWith(".gif")) {
			return true;
		}

		return false;
	}
	public static boolean isVideoExtention(String uri) {
		if (uri.endsWith(".3gp") || uri.endsWith(".mp4") || uri.endsWith(".mkv")) {
			return true;
		}

		return false;
	}

	/**
	 * Example: "/v/clip.mp4" has name "clip" and fileName "clip.mp4", giving "/v/clips". replace
	 * swaps every occurrence of fileName in the path, including one inside a directory name.
	 */
	public static String getThumbnailPath(String videoPath) {

		String name = FileUtils.getNameFile(videoPath);
		String fileName = videoPath.substring(videoPath
				.lastIndexOf(File.separator) + 1);

		return videoPath.replace(fileName, name + "s");
	}


	public static byte[] bitmaptoByteData(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		return stream.toByteArray();
	}

	public static String bitmaptoBase64(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		byte[] byte_array = stream.toByteArray();
		// Base64.DEFAULT wraps long output with line breaks and ends it with a newline.
		return Base64.encodeToString(byte_array, Base64.DEFAULT);
	}

	/**
	 * With inJustDecodeBounds no pixels are allocated; only outWidth and outHeight are filled.
	 * They are -1 when the bytes cannot be decoded.
	 */
	public static int[] getSizeImage(byte[] bytes) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);

		return new int[] { o.outWidth, o.outHeight };
	}

	public static int[] getSizeImage(File file) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), o);

		return new int[] { o.outWidth, o.outHeight };
	}

	public static int[] getSizeImage(String path) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, o);

		return new int[] { o.outWidth, o.outHeight };
	}

	/**
	 * An existing file is deleted first, then the bitmap is written as PNG.
	 */
	public static void savebitmap(File file, Bitmap bmp) throws IOException {
		if (file.exists())
			file.delete();
		OutputStream out = new FileOutputStream(file);
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.flush();
		out.close();
	}

	public static void savebitmap(File file, Bitmap bmp, Bitmap.CompressFormat format)
			throws IOException {
		savebitmap(file, bmp, format, 100);
	}

	public static void savebitmap(File file, Bitmap bmp, Bitmap.CompressFormat format,
			int quality) throws IOException {
		if (file.exists())
			file.delete();
		OutputStream out = new FileOutputStream(file);
		bmp.compress(format, quality, out);
		out.flush();
		out.close();
	}

	public static final int DEFAULT_IMAGE_REQUEST_SIZE = 256;

	/**
	 * Halving rule: the loop stops as soon as either halved side drops below reqSize. Example:
	 * 1000x800 with 256 halves to 500x400 (sample 2), then width 250 < 256 stops it, so the decode
	 * is about 500x400. 3000x200 stays at sample 1 because the height is already below 256.
	 */
	public static Bitmap decodeResource(int resId, int reqSize, Context context)
			throws Throwable {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), resId, options);

		int inSampleSize = 1;
		int reqWidth = reqSize;
		int reqHeight = reqSize;
		int photoWdith = options.outWidth;
		int photoHeight = options.outHeight;

		while ((photoWdith /= 2) >= reqWidth
				&& (photoHeight /= 2) >= reqHeight) {
			inSampleSize *= 2;
		}

		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeResource(context.getResources(), resId,
				options);
	}

	public static Bitmap decodeInputStream(final InputStream is, int maxSize)
			throws Throwable {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Buffered and marked, so the full decode reads the stream again from its start.
		final BufferedInputStream buffered = new BufferedInputStream(is);
		// A mark limit of Integer.MAX_VALUE lets reset reach the start however many bytes the
		// bounds pass consumed.
		buffered.mark(Integer.MAX_VALUE);
		BitmapFactory.decodeStream(buffered, null, options);

		int inSampleSize = 1;
		int reqWidth = maxSize;
		int reqHeight = maxSize;
		int photoWdith = options.outWidth;
		int photoHeight = options.outHeight;

		// Same halving rule as decodeResource.
		while ((photoWdith /= 2) >= reqWidth
				&& (photoHeight /= 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		buffered.reset();
		return BitmapFactory.decodeStream(buffered, null, options);
	}

	public static Bitmap decodeUri(Uri uri, Context context, int maxSize)
			throws Throwable {
		// A FileNotFoundException from openInputStream propagates through the throws clause.
		return decodeInputStream(context.getContentResolver().openInputStream(
				uri), maxSize);
	}

	/**
	 * Same rule as decodeResource; the byte array can simply be decoded twice, so no mark or reset
	 * is needed.
	 */
	public static Bitmap decodeArrayByte(byte[] byteArray, int reqSize)
			throws Throwable {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);

		int inSampleSize = 1;
		int reqWidth = reqSize;
		int reqHeight = reqSize;
		int photoWdith = options.outWidth;
		int photoHeight = options.outHeight;

		while ((photoWdith /= 2) >= reqWidth
				&& (photoHeight /= 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length,
				options);
	}

	public static Bitmap decodeFile(File file, int maxSize) throws Throwable {
		Matrix matrix = new Matrix();

		matrix.postRotate(ImageUtils.getExifOrientation(file.getAbsolutePath()));

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		int reqWidth = maxSize;
		int reqHeight = maxSize;
		int inSampleSize = 1;
		int photoWdith = options.outWidth;
		int photoHeight = options.outHeight;

		// Unlike the other decoders, this loop keeps halving until both sides fit within maxSize.
		// Example: 4000x3000 with 2048 stops at 2000x1500 (sample 2), and 5000x1000 needs sample 4
		// (1250x250).
		while (photoWdith > reqWidth || photoHeight > reqHeight) {
			photoWdith /= 2;
			photoHeight /= 2;
			inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		Bitmap tmp = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

		// Applies the EXIF rotation with filtering. A 90 or 270 degree rotation swaps the width
		// and height of the result.
		return Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(),
				tmp.getHeight(), matrix, true);

	}

	public static Bitmap decodeSamplefromArrayByte(byte[] byteArray,
			int viewWidth, int viewHeight) throws Throwable {
		// Uses the larger view side as the target for both dimensions.
		final int reqSize = Math.max(viewWidth, viewHeight);
		return decodeArrayByte(byteArray, reqSize);
	}

	public static File optimizeImage(Context context, File input) {
		try {
			// The output name is the input's base name plus ".jpg" in the cache directory, so
			// inputs sharing a base name write to the same file.
			File output = new File(context.getCacheDir(), FileUtils.getNameFile(input.getPath()) + ".jpg");
			if(!output.exists()) {
				output.mkdirs();
			}
			// Saved as JPEG at quality 100 through the three-argument overload.
			savebitmap(output, decodeFile(input, 2048), Bitmap.CompressFormat.JPEG);

			return output;
		} catch (Throwable e) {
			e.printStackTrace();
			return input;
		}
	}
}
