package gr.evvivex.music.tools.disk;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Manages disk file resources by providing methods for creating, removing and querying them.
 */
public class FileManager
{
	/**
	 * Creates a new directory named with the specified name in the specified disk location.
	 * 
	 * @param directoryLocation The disk location where the directory will be created.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 */
	public static boolean createDirectory(final String directoryLocation) // Disk location of the directory creation
	{
		// mkdir creates only the last path element, so this returns false when the parent is
		// missing or the directory already exists.
		boolean success = false;                  // Indicates if the operation was successful
		File directory = new File(directoryLocation);   // Disk directory file
		
		// Create a new directory in the specified disk location
		// using the "directory" variable as a newly created directory representation
		// and update the "success" variable accordingly
		success = directory.mkdir();
		
		return success;
	}
	
	/**
	 * Lists the files contained in the specified directory.
	 * 
	 * @param directoryLocation The disk location of the directory.
	 * @return The list of files contained in the directory.
	 * @throws FileManagerException
	 */
	public static List<String> listDirectoryFiles(final String directoryLocation)    // Disk location of the directory
		throws FileManagerException
	{
		// The list is filled in place by visitDirectoryFiles. A directory location should end with
		// "/", because child paths are built by plain concatenation.
		List<String> fileList = new ArrayList<String>();
		
		// Traverse the directory and update the "fileList" list object accordingly
		fileList = visitDirectoryFiles(directoryLocation, fileList);
		
		return fileList;
	}
	
	/**
	 * On one hand, it removes a directory with all its contents from the disk location specified.
	 * On the other hand, it removes a single file from the disk location specified.
	 * 
	 * @param location The disk location where the directory resource or the file resource is located.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 */
	public static boolean removeFromDisk(String location)  // Disk location of the file to be removed
	{
		// Children are deleted depth-first before the directory itself, because delete fails on a
		// non-empty directory. An empty directory skips the loop and is deleted directly.
		boolean success = false;        // Indicates whether the operation was successful
		File file = new File(location); // Disk file or directory
		
		// Check if the specified disk path maps to a directory
		if (file.isDirectory())
		{
			// Retrieve the directory contents
			String[] contents = file.list();
			
			// Check if the file path ends with the subdirectory separator sequence
			if (!location.endsWith("/"))
				location += "/";
			
			// Remove the contents of the disk directory
			for (int i = 0; i < contents.length; i++)
			{
				// Remove the current directory entry recursively
				// and update the variable "success" accordingly
				success = removeFromDisk(location + contents[i]);
				// Stops at the first failed child, and the entries already deleted stay deleted.
				if (!success)
					return false;
			}
		}
		
		// Remove the disk resource from the specified disk location
		// using the "file" variable as an already formed resource representation
		// and update the "success" variable accordingly
		success = file.delete();
		
		return success;
	}
	
	/**
	 * Decompresses an compressed archive and extracts its contents to a specified disk location.
	 * 
	 * @param fileLocation The disk location of the compressed archive to be decompressed.
	 * @param directoryLocation The disk location where the archive's contents will be stored.
	 * @throws FileManagerException
	 */
	@SuppressWarnings("unchecked")
	public static void decompressZipFile(final String fileLocation,          // Disk location of the compressed file
										 final String directoryLocation)    // Disk directory location
		throws FileManagerException
	{
		// The archive is closed on success and on failure alike
		try (ZipFile zipFile = new ZipFile(fileLocation))	// Compressed file
		{
			// Runs in two passes: directory entries are created first, then file entries are
			// written. Parent directories that have no entries of their own are created on the way.
			int size = 0;                               // Number of pasted bytes
			byte[] buffer = new byte[2048];             // Disk buffer
			ZipEntry zipEntry = null;                   // Single entry of a compressed file
			File newDirectory = null;                   // New disk directory
			boolean success = false;                    // Indicates if the operation was successful
			BufferedInputStream bis = null;             // Buffered input stream
			FileOutputStream fos = null;                // File output stream
			BufferedOutputStream bos = null;            // Buffered output stream
			File newFile = null;                        // New disk file
			Enumeration zipEntries = zipFile.entries();         // Compressed file entries
			List<String> locationList = new ArrayList<String>();// List of directory locations
			
			// Enumerate the entries of the compressed file  
			while (zipEntries.hasMoreElements())
			{	
				zipEntry = (ZipEntry)zipEntries.nextElement();
				
				// Check if the current entry will be decompressed to a directory
				if (zipEntry.isDirectory())
				{
					// The resolved file is discarded here. The call only rejects an entry that
					// would land outside the extraction directory, before any directory is
					// created.
					resolveZipEntry(directoryLocation, zipEntry);
					// The path is joined by plain concatenation, so directoryLocation should end
					// with a separator, e.g. "out/" + "a/b/" gives "out/a/b/".
					locationList.add(directoryLocation + zipEntry.getName());
				}
			}
			
			// Sort directory locations based on their length
			Collections.sort(locationList, new DiskLocationComparator());
			
			// Decompress directories
			for(String location : locationList)
			{
				newDirectory = new File(location);
				
				// Decompress the current directory using the "newDirectory" variable
				// as a newly created directory and update the "success" variable accordingly
				success = newDirectory.mkdirs();
				
				// mkdirs also returns false for a directory that already exists, so extracting over
				// an existing tree with the same directories fails here.
				if (!success)
					throw new FileManagerException();
			}
			
			// Reset the list of compressed files
			zipEntries = zipFile.entries();				// Compressed file entries
			
			// Enumerate the entries of the compressed file  
			while (zipEntries.hasMoreElements())
			{	
				zipEntry = (ZipEntry)zipEntries.nextElement();
				
				// Check if the current entry will be decompressed to a file
				if (!zipEntry.isDirectory())
				{
					// Retrieve the contents of a compressed file                    
					bis = new BufferedInputStream(zipFile.getInputStream(zipEntry));
					
					// Store the retrieved contents to a new file, creating its missing parent directories
					newFile = resolveZipEntry(directoryLocation, zipEntry);
					newFile.getAbsoluteFile().getParentFile().mkdirs();
					fos = new FileOutputStream(newFile);
					// An existing file at the resolved path is overwritten.
					bos = new BufferedOutputStream(fos);
					
					try
					{
						// Copy bytes of the retrieved contents to the respective disk space
						while ((size = bis.read(buffer, 0, buffer.length)) != -1)
							bos.write(buffer, 0, size);
						
						// Flush the output stream
						bos.flush();
					}
					finally
					{
						// Close input and output streams, also when copying fails
						bos.close();
						bis.close();
					}
				}
			}
			return;
		}
		catch (IOException ex)
		{
			// This also covers entries rejected by resolveZipEntry. Only the fixed message is
			// printed, and the cause is not attached.
			System.out.println("The specified zip file failed to be decompressed.");
			throw new FileManagerException();
		}
	}
	
	/**
	 * Resolves the disk file of a compressed archive entry and ensures that it lies within the extraction directory.
	 * 
	 * @param directoryLocation The disk location where the archive's contents are stored.
	 * @param zipEntry The compressed archive entry.
	 * @return The disk file of the entry.
	 * @throws IOException
	 */
	private static File resolveZipEntry(final String directoryLocation,
										final ZipEntry zipEntry)
		throws IOException
	{
		File target = new File(directoryLocation + zipEntry.getName());
		File base = new File(directoryLocation);
		// Without a trailing separator the entry name extends the last path element, e.g. "out" +
		// "a.txt" gives "outa.txt", which lies in the parent of "out". The parent therefore
		// becomes the containment base.
		if (!directoryLocation.isEmpty() && !directoryLocation.endsWith("/") && !directoryLocation.endsWith(File.separator))
			base = base.getAbsoluteFile().getParentFile();
		
		// Canonical paths resolve ".." and symbolic links before the prefix test.
		String basePath = base.getCanonicalPath();
		// The trailing separator keeps a sibling such as "/data/out2" from matching the base
		// "/data/out".
		if (!basePath.endsWith(File.separator))
			basePath += File.separator;
		
		if (!target.getCanonicalPath().startsWith(basePath))
			throw new IOException("Entry \"" + zipEntry.getName() + "\" is outside of the target directory.");
		
		return target;
	}
	
	/**
	 * Retrieves the contents of the disk file specified.
	 * 
	 * @param fileLocation The disk file location.
	 * @return The file contents.
	 * @throws FileManagerException
	 */
	public static byte[] getBytesFromFile(final String fileLocation)         // Disk location of a file
		throws FileManagerException
	{
		// A missing file reports length 0, and opening the stream then fails with an IOException.
		File file = new File(fileLocation);                     // Disk file resource
		byte[] bytes = null;                                    // File contents
		
		// Length of the bytes read from the file
		int offset = 0,                                         // Position offset of the byte array
			numRead = 0;                                        // Number of bytes actually read
			
		// Get the size of the file
		long length = file.length();
		
		// Ensure that the file is not larger than specified
		if (length > Integer.MAX_VALUE)
		{
			System.out.println("The specified file is too large to be retrieved.");
			throw new FileManagerException();
		}
		else
		{
			// The input stream is closed on success and on failure alike
			try (InputStream is = new FileInputStream(file))	// File input stream
			{
				// Retrieve the contents of a file and store them in a byte array
				bytes = new byte[(int)length];
				// read may return fewer bytes than requested, so reading continues until the array
				// is full or the stream ends.
				while ( (offset < bytes.length) && ((numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) )
				{
					offset += numRead;
				}
				
				// Ensure that all the bytes have been read in
				if (offset < bytes.length)
					throw new IOException("Could not completely read the file \"" + file.getName() + "\".");
			}
			catch (IOException ex)
			{
				System.out.println("The contents of the specified file failed to be retrieved.");
				throw new FileManagerException();
			}
		}
		return bytes;
	}
	
	/**
	 * Stores the byte contents specified to the disk file location specified.
	 * 
	 * @param bytes The byte contents.
	 * @param fileLocation The disk location where the contents are stored.
	 * @throws FileManagerException
	 */
	public static void storeBytesToFile(final byte[] bytes,         // Byte array
										final String fileLocation)  // Disk location of a file
		throws FileManagerException
	{
		// Any existing file is replaced. Any Exception, not only IOException, is reported as
		// FileManagerException.
		File file = new File(fileLocation);  // Disk file
		
		// The output stream is closed on success and on failure alike
		try (FileOutputStream fos = new FileOutputStream(file))	// File output stream
		{
			// Store the specified bytes in the specified file
			fos.write(bytes);
			return;
		}
		catch (Exception ex)
		{
			System.out.println("The blob content failed to be stored in the specified file.");
			throw new FileManagerException();
		}
	}
	
	/**
	 * Traverses the existing directory.
	 * 
	 * @param location A disk location of the directory to traverse.
	 * @param fileList The list of the contained files.
	 * @return The list of the contained files.
	 */
	private static List<String> visitDirectoryFiles(String location,        // Directory location
													List<String> fileList)  // List of files
	{
		// Only plain files are added. Directories contribute only their contents, so empty
		// directories never appear, and the order follows listFiles.
		File parentDirectory = new File(location);    // The root directory
		
		// Visit the file system resource
		if (parentDirectory.isDirectory())
		{
			// Navigate to its subdirectories recursively
			File[] files = parentDirectory.listFiles();
			for (File file : files)
			{
				visitDirectoryFiles(location + file.getName() + "/", fileList);
			}
		}
		else
		{
			// Check if the file path ends with the subdirectory separator sequence
			if (location.endsWith("/"))
			{
				// The location ends with "/", so this strips only that trailing slash, e.g.
				// "dir/a.txt/" becomes "dir/a.txt".
				int position = location.lastIndexOf("/");
				location = location.substring(0, position);
			}
			
			// Add the location of the current visited resource to the file list
			fileList.add(location);
		}
		
		return fileList;
	}
}
