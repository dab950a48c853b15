package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.annotation.Resource;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

/**
 * This class extends the common resource management capabilities by supporting resources to be located inside a jar file.
 * 
 */
public class ResourceUtils {

  /**
   * List directory contents for a resource folder including sub-folders.
   * 
   * Not recursive.
   * 
   * Works for regular files and also JARs.
   * 
   * @param clazz Any java class that lives in the same place as the resources you want.
   * 
   * @param path Should end with "/", but not start with one.
   * 
   * @return Just the name of each member item, not the full paths.
   * 
   * @throws URISyntaxException
   * @throws IOException
   */
  public static String[] getResourceListing(Class clazz, String path) throws URISyntaxException, IOException {
    // A folder on the class path comes back as a "file" URL and is listed straight from disk.
    URL dirURL = clazz.getClassLoader().getResource(path);
    if (dirURL != null && dirURL.getProtocol().equals("file")) {
      /* A file path: easy enough */
      return new File(dirURL.toURI()).list();
    }

    if (dirURL == null) {
      /*
       * In case of a jar file, we can't actually find a directory. Have to assume the same jar as clazz.
       */
      String me = clazz.getName().replace(".", "/") + ".class";
      // The class file is looked up instead, to find the jar that holds clazz.
      dirURL = clazz.getClassLoader().getResource(me);
    }

    if (dirURL.getProtocol().equals("jar")) {
      /* A JAR path */
      String jarPath = dirURL.getPath().substring(5, dirURL.getPath().indexOf("!")); // strip out only the JAR file
      // The path in the URL is percent-encoded, e.g. spaces as %20, so it is decoded before
      // opening.
      JarFile jar = new JarFile(URLDecoder.decode(jarPath, "UTF-8"));
      try {
      Enumeration<JarEntry> entries = jar.entries(); // gives ALL entries in jar
      // Each entry is reduced to the name just below path, so all entries of one subfolder yield a
      // single name.
      Set<String> result = new HashSet<String>(); // avoid duplicates in case it is a subdirectory
      while (entries.hasMoreElements()) {
        String name = entries.nextElement().getName();
        if (name.startsWith(path)) { // filter according to the path
          String entry = name.substring(path.length());
          int checkSubdir = entry.indexOf("/");
          if (checkSubdir >= 0) {
            // if it is a subdirectory, we just return the directory name
            entry = entry.substring(0, checkSubdir);
          }
          result.add(entry);
        }
      }
      return result.toArray(new String[result.size()]);
      } finally {
        jar.close();
      }
    }

    throw new UnsupportedOperationException("Cannot list files for URL " + dirURL);
  }


  /**
   * This method provides similar functionality but suits JAR resources as well.
   * 
   * @param name
   *          (from root perspective)
   * @return URL
   */
  public static URL getResource(String name) {
    // Names starting with "/" resolve from the class path root. Other names resolve relative to
    // the javax.annotation package.
    return Resource.class.getResource(name);
  }
}
