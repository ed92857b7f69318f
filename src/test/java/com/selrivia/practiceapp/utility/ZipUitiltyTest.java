/*
 * Checks that ZipUitilty extracts nested entries and reports false, rather than throwing, for a
 * file that is not a zip or does not exist.
 */
package com.selrivia.practiceapp.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrivia.practiceapp.AppTestSupport;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ZipUitiltyTest extends AppTestSupport {

	@Test
	public void extractsGoodZipAndRefusesBrokenOne() throws Exception {
		File dir = Files.createTempDirectory("zip").toFile();
		File good = new File(dir, "good.zip");
		Files.write(good.toPath(), zip("a/b.txt", "hello", "c.txt", "x"));
		File out = new File(dir, "out");
		// out does not exist yet, and a/b.txt needs folder a, so a true result shows that
		// extraction creates the folders it writes into.
		assertTrue(new ZipUitilty().getZipExtract(out.getPath(), good.getPath()));
		assertEquals("hello", Files.readString(new File(out, "a/b.txt").toPath()));
		assertEquals("x", Files.readString(new File(out, "c.txt").toPath()));

		File bad = new File(dir, "bad.zip");
		Files.write(bad.toPath(), "not a zip".getBytes());
		assertFalse(new ZipUitilty().getZipExtract(out.getPath(), bad.getPath()));
		assertFalse(new ZipUitilty().getZipExtract(out.getPath(), new File(dir, "none.zip").getPath()));
	}
}
