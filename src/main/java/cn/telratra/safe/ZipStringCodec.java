/*
 * Converts strings to and from Base64 text that wraps a one-entry zip archive at maximum
 * compression. compress and decompress are inverses, and each returns null for null input or on an
 * IOException.
 */
package cn.telratra.safe;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipStringCodec {
	public static final String compress(String text) {
		String result = null;
		if (text != null) {
			ZipOutputStream zipOut = null;
			ByteArrayOutputStream byteOut = null;
			try {
				byteOut = new ByteArrayOutputStream();
				zipOut = new ZipOutputStream(
						byteOut);
				zipOut.setLevel(9);
				// decompress reads only the first entry and ignores its name.
				zipOut.putNextEntry(new ZipEntry("0"));
				// getBytes here and toString in decompress both use the platform default charset,
				// so the two must stay matched.
				zipOut.write(text.getBytes());
				zipOut.closeEntry();
				// The bytes are taken after closeEntry but before close, so they hold the entry's
				// header, data and descriptor, which ZipInputStream reads back.
				byte[] zipped = byteOut.toByteArray();
				String deb = new String(zipped);
				result = Base64.encodeToString(
						byteOut.toByteArray(),
						Base64.NO_WRAP);
			} catch (IOException e) {
				// result stays null on failure
			} finally {
				if (zipOut != null) {
					try {
						zipOut.close();
					} catch (IOException e) {
					}
				}
				if (byteOut != null) {
					try {
						byteOut.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return result;
	}

	public static final String decompress(String text) {
		String str = null;
		if (text != null) {
			ByteArrayOutputStream localO = null;
			ByteArrayInputStream localI = null;
			ZipInputStream localZ = null;
			try {
				byte[] compressed = Base64.decode(text,
						Base64.NO_WRAP);
				localO = new ByteArrayOutputStream();
				localI = new ByteArrayInputStream(compressed);
				localZ = new ZipInputStream(localI);
				localZ.getNextEntry();

				byte[] buffer = new byte[1024];
				// Copies 1024-byte chunks until read returns -1 at the end of the entry.
				for (;;) {
					int i = localZ.read(buffer);
					if (i == -1)
						break;
					localO.write(buffer, 0, i);
				}
				str = localO.toString();
			} catch (IOException e) {
				// str stays null on failure
			} finally {
				if (localZ != null) {
					try {
						localZ.close();
					} catch (IOException e) {
					}
				}
				if (localI != null) {
					try {
						localI.close();
					} catch (IOException e) {
					}
				}
				if (localO != null) {
					try {
						localO.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return str;
	}
}
