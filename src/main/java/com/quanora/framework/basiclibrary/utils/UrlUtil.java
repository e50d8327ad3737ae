/*
 * Extracts a zip archive bundled in the app's assets into a target directory, creating the
 * directory if needed. The isUpgrade flag decides whether entries already on disk are overwritten,
 * and the outcome comes back as a status string.
 */
package com.quanora.framework.basiclibrary.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UrlUtil {

	public static String unZip(Context context, String aplahboot_name,
			String targetPath, boolean isUpgrade) {
		String result;
		ZipInputStream sourceZip = null;
		try {
			File f = new File(targetPath);
			if (!f.exists()) {
				f.mkdirs();
			}
			InputStream source = context.getAssets().open(aplahboot_name);
			sourceZip = new ZipInputStream(source);
			ZipEntry ze = sourceZip.getNextEntry();
			// One 1 MiB buffer (1,048,576 bytes) is reused for every file entry.
			byte[] buffer = new byte[1024 * 1024];
			result = "";

			while (ze != null) {
				if (ze.isDirectory()) {
					f = new File(targetPath + File.separator + ze.getName());
					// Without isUpgrade, entries already on disk are skipped, so files from an
					// earlier extraction stay untouched.
					if (isUpgrade || !f.exists()) {
						f.mkdir();
					}
				} else {
					f = new File(targetPath + File.separator + ze.getName());
					if (isUpgrade || !f.exists()) {
						f.getParentFile().mkdirs();
						f.createNewFile();
						FileOutputStream outputStream = new FileOutputStream(f);
						try {
							int count;
							// ZipInputStream.read returns -1 at the end of the current entry, so
							// this loop copies exactly one entry.
							while ((count = sourceZip.read(buffer)) > 0) {
								outputStream.write(buffer, 0, count);
							}
						} finally {
							outputStream.close();
						}
					}
				}
				ze = sourceZip.getNextEntry();
				// The result becomes "0" only after at least one entry is handled. An archive with
				// no entries returns the empty string, and any exception returns "-1".
				result = "0";
			}
			sourceZip.close();
		} catch (Exception e) {
			result = "-1";
		} finally {
			if (sourceZip != null) {
				try {
					sourceZip.close();
				} catch (Exception ignored) {
				}
			}
		}
		return result;
	}
}
