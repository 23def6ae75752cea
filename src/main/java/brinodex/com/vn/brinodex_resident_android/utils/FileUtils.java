/*
 * Static helpers for files: taking a base name from a path, copying the content behind a Uri into
 * the app's private files directory, appending timestamped lines to a log file under the app's
 * root path, and reading or writing whole files as bytes or strings. getFilePathFromURI chains
 * getFileName and copy. The String and String-data overloads of writeFile and getByteFileData all
 * end in the File and byte[] forms. The only state is the public manager field, which no method
 * here touches.
 */
package brinodex.com.vn.brinodex_resident_android.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Date;

import brinodex.com.vn.brinodex_resident_android.App;

public class FileUtils {

	public static DownloadManager manager;

	/**
	 * Base name without directory or extension, e.g. "/a/b/photo.jpg" gives "photo". With no dot
	 * after the last '/', everything after it is returned.
	 */
	public static String getNameFile(String path) {
		// Only a dot after the last '/' counts as an extension, so "/a.b/file" keeps "file" whole
		// (dot at 2, slash at 4) and "/x/photo.tar.gz" gives "photo.tar".
		int end = path.lastIndexOf('.') > path.lastIndexOf('/') ? path
				.lastIndexOf('.') : path.length();

		return path.substring(path.lastIndexOf('/') + 1, end);
	}

	public final static String START_WITH_STORAGE = "/storage/";

	/**
	 * True only for a non-null path that begins with "/storage/"; "/storage" alone, without the
	 * trailing slash, is false.
	 */
	public static boolean isStoragePath(String path) {
		if (path == null) {
			return false;
		}
		if (path.startsWith(START_WITH_STORAGE)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The copy is named after the Uri's last path segment inside getFilesDir(), so a file with the
	 * same name there is overwritten. Because copy swallows errors, the returned path can point to
	 * a partial or missing file.
	 */
	public static String getFilePathFromURI(Context ctx, Uri uri) {

		String fileName = FileUtils.getFileName(uri);
		if (!TextUtils.isEmpty(fileName)) {
			File copyFile = new File(ctx.getFilesDir() + File.separator + fileName);
			copy(ctx, uri, copyFile);
			return copyFile.getAbsolutePath();
		}
		return null;
	}

	/**
	 * Takes the text after the last '/' of uri.getPath(). "/docs/report.pdf" gives "report.pdf", a
	 * path ending in '/' gives "", and a path with no '/' gives null.
	 */
	public static String getFileName(Uri uri) {
		if (uri == null) return null;
		String fileName = null;
		String path = uri.getPath();
		int cut = path.lastIndexOf('/');
		if (cut != -1) {
			fileName = path.substring(cut + 1);
		}
		return fileName;
	}

	/**
	 * Streams the content in 1 KB chunks. If the resolver returns null, the method returns before
	 * dstFile is created. IOExceptions are printed and not rethrown, so callers cannot tell
	 * whether the copy worked.
	 */
	public static void copy(Context context, Uri srcUri, File dstFile) {
		try {
			InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
			if (inputStream == null) return;
			OutputStream outputStream = new FileOutputStream(dstFile);
			byte[] buffer = new byte[1024];
			int read;
			while ((read = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, read);
			}
			inputStream.close();
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each call appends one line of the form "time, tag, log", with the date and time in the
	 * default locale's SHORT style. Every exception is caught, so logging never throws into the
	 * caller.
	 */
	public static void writeLogToFile(String fileName, String tag, String log){
		try {
			String time = DateFormat
					.getDateTimeInstance(DateFormat.SHORT,
							DateFormat.SHORT).format(new Date());

			String entry = time + ", " + tag + ", " + log;

			File root = Environment.getExternalStorageDirectory();

			root = new File(App.getInstance().getRootPath());
			// Creates any missing directories in the root path; if the directory already exists
			// this is harmless.
			root.mkdirs();

			File logFile = new File(root, fileName);
			FileOutputStream writer;
			try {
				// Append mode, so repeated calls add lines instead of replacing the file.
				writer = new FileOutputStream(logFile, true);
				PrintWriter pw = new PrintWriter(writer);
				pw.println(entry);
				L.d(tag, log);
				pw.flush();
				pw.close();
				writer.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				L.d(tag,
						"******* File not found. Did you"
								+ " add a WRITE_EXTERNAL_STORAGE permission to the "
								+ "  manifest?");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Truncates and replaces any existing content. IOExceptions reach the caller.
	 */
	public static void writeFile(File file_location, byte[] data)
			throws IOException {
		BufferedOutputStream os;
		os = new BufferedOutputStream(new FileOutputStream(file_location));
		os.write(data);
		os.flush();
		os.close();
	}

	public static void writeFile(String file_location, byte[] data)
			throws IOException {
		writeFile(new File(file_location), data);
	}

	public static void writeFile(File location, String data) throws IOException {
		// getBytes() uses the platform default charset.
		writeFile(location, data.getBytes());
	}

	public static void writeFile(String location, String data)
			throws IOException {
		writeFile(new File(location), data);
	}

	/**
	 * Loads the whole file into memory in 16 KB reads, so memory use grows with file size.
	 */
	public static byte[] getByteFileData(File location) throws IOException {
		InputStream is = new FileInputStream(location);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int bufferSize = 16 * 1024;
		byte[] b = new byte[bufferSize];
		int bytesRead = 0;
		while ((bytesRead = is.read(b, 0, b.length)) != -1) {
			bos.write(b, 0, bytesRead);
		}
		bos.flush();
		is.close();
		return bos.toByteArray();
	}

	public static byte[] getByteFileData(String location) throws IOException {
		return getByteFileData(new File(location));
	}

	public static String getStringFileData(String location) throws IOException {
		// Decodes the bytes with the platform default charset.
		return new String(getByteFileData(new File(location)));
	}

	public static String getFileData(File location) throws IOException {
		return new String(getByteFileData(location));
	}

}
