/*
 * Helpers for finding the running plugin jar on disk, extracting a bundled resource into a folder,
 * reading the server's version package suffix and looking up a loaded plugin by name. copyFile
 * takes the jar location from its caller, for example from getJarFile. It reads the resource from
 * the classpath first and scans the jar's zip entries only when the classpath lookup fails.
 */
package com.talviza.editcore.id.utils;

import com.talviza.editcore.id.EditcoreID;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Utils {

	private Utils() {}
	
	public static File getJarFile() throws MalformedURLException, URISyntaxException {
		URL url = EditcoreID.class.getProtectionDomain().getCodeSource().getLocation();
		// A "jar:file:/srv/plugins/x.jar!/" location is cut at "!" and rewritten to
		// "file:/srv/plugins/x.jar", giving /srv/plugins/x.jar. A plain file URL has no "!" and
		// passes through unchanged.
		return new File(new URL(url.toURI().toString().split("!")[0].replaceAll("jar:file", "file")).toURI().getPath());
	}
	
	public static File copyFile(File jar, String resource, File output) {
		if(output==null) output = EditcoreID.getInstance().getDataFolder();
		if(!output.exists()) output.mkdirs();
		File newFile = new File(output, resource);
		// An existing target is returned untouched, so a file already on disk is never
		// overwritten.
		if(newFile.exists()) return newFile;
		// The leading slash makes the lookup absolute rather than relative to this class's
		// package.
		try(InputStream stream = EditcoreID.class.getResourceAsStream(resource.startsWith("/") ? resource : "/"+resource);){
			byte[] buffer = new byte[2048];

			if (stream == null) {
				try (ZipInputStream zip = new ZipInputStream(new FileInputStream(jar));) {

					ZipEntry ze = zip.getNextEntry();

					while (ze != null) {
						String fileName = ze.getName();

						// Entry names are compared exactly, so in this fallback a resource given
						// with a leading slash never matches.
						if (fileName.equals(resource)) {
							new File(newFile.getParent()).mkdirs();
							try (FileOutputStream fos = new FileOutputStream(newFile);) {
								int len;
								while ((len = zip.read(buffer)) > 0)
									fos.write(buffer, 0, len);
							}
							// Clearing the entry ends the loop after the first match.
							ze = null;
							continue;
						}

						ze = zip.getNextEntry();
					}

					zip.closeEntry();
				}
				// The file is returned even when no entry matched, so it may not exist.
				return newFile;
			}

			File parent = newFile.getParentFile();
			if (!parent.exists())
				parent.mkdirs();
			newFile.createNewFile();
			try (FileOutputStream fos = new FileOutputStream(newFile);) {
				int len;
				while ((len = stream.read(buffer)) > 0)
					fos.write(buffer, 0, len);
			}
			
			return newFile;
		} catch (IOException e) {
			e.printStackTrace();
			// Any I/O failure is printed and reported to the caller as null.
			return null;
		}
		
	}
	
	/**
	 * 
	 * @return la versione corrente del server minecraft
	 */
	public static String getMinecraftVersion() {
		String version = Bukkit.getServer().getClass().getPackage().getName();
		// "org.bukkit.craftbukkit.v1_13_R2" yields "v1_13_R2", the text after the last dot.
		return version.substring(version.lastIndexOf('.')+1);
	}
	
	/**
	 * @param plugin nome del plugin
	 * @return il plugin con quel nome se caricato, altrimenti null
	 */
	public static Plugin getPluginFromName(String plugin) {
		return Bukkit.getPluginManager().getPlugin(plugin);
	}
	
}
