package gr.evvivex.music.tools.disk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests FileManager on a temporary disk folder.
 */
public class FileManagerTest
{
	// Temporary disk folder
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * A directory is created once.
	 */
	@Test
	public void createsDirectoryOnce()
	{
		String location = folder.getRoot().getPath() + "/d";	// Directory location
		assertTrue(FileManager.createDirectory(location));
		assertFalse(FileManager.createDirectory(location));
	}
	
	/**
	 * A nested tree is listed by its plain files and removed whole.
	 * 
	 * @throws Exception
	 */
	@Test
	public void listsAndRemovesTree()
		throws Exception
	{
		String root = folder.getRoot().getPath() + "/t/";	// Tree location
		new File(root + "a/b").mkdirs();
		new File(root + "x.txt").createNewFile();
		new File(root + "a/b/y.txt").createNewFile();
		
		assertEquals(new HashSet<String>(Arrays.asList(root + "x.txt", root + "a/b/y.txt")),
					 new HashSet<String>(FileManager.listDirectoryFiles(root)));
		assertTrue(FileManager.removeFromDisk(root));
		assertFalse(new File(root).exists());
	}
	
	/**
	 * A zip file is decompressed with its directories and files, also where it has no entries for some directories.
	 * 
	 * @throws Exception
	 */
	@Test
	public void decompressesZipFile()
		throws Exception
	{
		String zip = writeZip("a/", "a/b/", "a/one.txt", "a/b/two.txt", "c/d/three.txt");	// Zip file location
		String target = folder.newFolder("out").getPath() + "/";			// Extraction location
		FileManager.decompressZipFile(zip, target);
		
		assertEquals("a/one.txt", Files.readString(new File(target + "a/one.txt").toPath()));
		assertEquals("a/b/two.txt", Files.readString(new File(target + "a/b/two.txt").toPath()));
		assertEquals("c/d/three.txt", Files.readString(new File(target + "c/d/three.txt").toPath()));
	}
	
	/**
	 * A zip entry outside the target directory fails and writes nothing.
	 * 
	 * @throws Exception
	 */
	@Test
	public void rejectsZipEntryOutsideTarget()
		throws Exception
	{
		String zip = writeZip("../evil.txt");							// Zip file location
		String target = folder.newFolder("out").getPath() + "/";	// Extraction location
		assertThrows(FileManagerException.class, () -> FileManager.decompressZipFile(zip, target));
		assertFalse(new File(folder.getRoot(), "evil.txt").exists());
	}
	
	/**
	 * Bytes stored to a file are read back, and a missing file fails.
	 * 
	 * @throws Exception
	 */
	@Test
	public void storesAndReadsBytes()
		throws Exception
	{
		byte[] bytes = {1, 2, 3, 0, -1};								// File contents
		String location = folder.getRoot().getPath() + "/bytes.bin";	// File location
		FileManager.storeBytesToFile(bytes, location);
		assertArrayEquals(bytes, FileManager.getBytesFromFile(location));
		assertThrows(FileManagerException.class, () -> FileManager.getBytesFromFile(location + ".missing"));
	}
	
	/**
	 * Writes a zip file whose file entries hold their own names.
	 * 
	 * @param names The entry names, directories ending with "/".
	 * @return The disk location of the zip file.
	 * @throws Exception
	 */
	private String writeZip(final String... names)	// Entry names
		throws Exception
	{
		File zip = folder.newFile();	// Zip file
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip)))
		{
			for (String name : names)
			{
				zos.putNextEntry(new ZipEntry(name));
				if (!name.endsWith("/"))
					zos.write(name.getBytes());
				zos.closeEntry();
			}
		}
		return zip.getPath();
	}
}
