/*
 * Unpacks a zip by walking its entries. Directory entries are created; file entries get their
 * parent directories made and are copied through one shared 8 KB buffer. The first failure returns
 * false and leaves in place whatever was already written.
 */
package com.selrivia.practiceapp.utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks downloaded zips (course and modules).
 */
public class ZipUitilty {

	/**
	 * Function:		getZipExtract
	 * Parameters:		destDir, zipPath
	 * Description:
	 *
	 * Unpacks every entry of the zip at zipPath into destDir, making directories as needed.
	 *
	 * @return true on success, false when the zip is missing, broken or anything fails
	 */
	public boolean getZipExtract(String destDir, String zipPath) {
		try (ZipFile mZipFile = new ZipFile(zipPath)) {
			File mDest = new File(destDir);
			byte[] buf = new byte[8192];
			Enumeration<? extends ZipEntry> entries = mZipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File mFile = new File(mDest, entry.getName());
				if (entry.isDirectory()) {
					// A directory that already exists is accepted; a mkdirs failure counts only
					// when the directory is missing.
					if (!mFile.isDirectory() && !mFile.mkdirs()) {
						return false;
					}
					continue;
				}
				File mParent = mFile.getParentFile();
				if (!mParent.isDirectory() && !mParent.mkdirs()) {
					return false;
				}
				try (InputStream in = mZipFile.getInputStream(entry);
						OutputStream out = new FileOutputStream(mFile)) {
					int n;
					// read returns -1 at the end of the entry. The > 0 test also stops on 0, which
					// InputStream.read returns only for an empty buffer.
					while ((n = in.read(buf)) > 0) {
						out.write(buf, 0, n);
					}
				}
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
