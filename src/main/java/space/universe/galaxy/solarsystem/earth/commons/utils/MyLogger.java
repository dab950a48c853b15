/*
 * Writes tagged log lines to standard output or error, to an optional Swing text area and, between
 * startLogging and endLogging, to an appended log file. startLogging opens the file at the
 * configured path and writes a timestamped header, and endLogging writes a footer and closes it.
 * Every entry goes through the typed AddLogEntry overload, which also counts warnings and errors
 * for LogStatistics to report. Entries made while no file is open still reach the console and text
 * area, but blank lines from AddLogNewLine only go to the file.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JTextArea;

public class MyLogger {

  public enum ELoggingType {
    DEFAULT,
    DEBUG,
    INFO,
    ERROR,
    WARNING,
    NOTYPE
  }

  /**
   * Read only when startLogging opens the file, so changing it has no effect until logging is
   * started again.
   */
  private String filePath = null;
  private FileWriter logFile = null;
  /**
   * Non-null only while a log file is open; every file write checks it, and closeLogFile and a
   * failed open reset it to null.
   */
  private BufferedWriter logFileBuf = null;

  /**
   * These counts build up over the logger's whole lifetime, across starts and ends of logging, and
   * nothing here resets them.
   */
  private int errorCount = 0;
  private int warningCount = 0;

  private final String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";

  private JTextArea textArea = null;

  public MyLogger() {
    this.filePath = null;
  }


  public MyLogger(String filePath) {
    this.filePath = filePath;
  }


  public MyLogger(String filePath, JTextArea textArea) {
    this.filePath = filePath;
    this.textArea = textArea;
  }


  public void setOutFilePath(String filePath) {
    this.filePath = filePath;

  }


  public void setLogTextArea(JTextArea textArea) {
    this.textArea = textArea;
  }


  public boolean startLogging() {
    return openLogFile(this.filePath);
  }


  public void endLogging() {
    closeLogFile();
  }


  private boolean openLogFile(String filePath) {
    boolean bReVar = false;

    try {
      // Append mode keeps the output of earlier runs, each framed by its own header and footer.
      logFile = new FileWriter(filePath, true /* append */);
      logFileBuf = new BufferedWriter(logFile);

      addLogHeader();

      bReVar = true;
    } catch (IOException e) {
      System.out.println("Could not open log file: \"" + filePath + "\"");
      logFile = null;
      logFileBuf = null;
    }

    return bReVar;
  }


  private void closeLogFile() {
    // Without an open file there is nothing to close and no footer is written, so endLogging
    // before startLogging does nothing.
    if (null == logFileBuf) {
      return;
    }

    // The footer has to be written before close, because writing to a closed writer fails with an
    // IOException.
    addLogFooter();

    try {
      // Close file
      logFileBuf.close();
    } catch (IOException e) {
    }
    logFile = null;
    logFileBuf = null;
  }


  private void addLogHeader() {
    AddLogEntry("****************************************************************************");
    AddLogEntry("*** Started script on: " + this.getSystemTimeString());
    AddLogEntry("****************************************************************************");
    AddLogNewLine(1);
  }


  private void addLogFooter() {
    AddLogNewLine(1);
    AddLogEntry("****************************************************************************");
    AddLogEntry("*** Script ended on: " + this.getSystemTimeString());
    AddLogEntry("****************************************************************************");
    AddLogNewLine(6);
  }


  public void LogStatistics(int artistsFound, int albumsFound, int albumsAdded, int albumsIgnored, int tracksInTotal) {
    AddLogEntry("*** ------------------------------------------------------");
    AddLogEntry("*** Statistics:");
    AddLogEntry("*** ------------------------------------------------------");
    AddLogEntry("*** Number of Artists found: \t" + artistsFound);
    AddLogEntry("*** Number of Albums found: \t" + albumsFound);
    AddLogEntry("*** ------------------------------------------------------");
    AddLogEntry("*** Number of Albums ignored: " + albumsIgnored);
    AddLogEntry("*** Number of Albums added: \t" + albumsAdded + " (" + tracksInTotal + " tracks in total)");
    AddLogEntry("*** ------------------------------------------------------");
    AddLogEntry("*** Number of warnings: \t" + warningCount);
    AddLogEntry("*** Number of errors: \t" + errorCount);
    AddLogEntry("*** ------------------------------------------------------");
  }


  private String getSystemTimeString() {
    Calendar cal = Calendar.getInstance();
    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
    return sdf.format(cal.getTime());
  }


  /**
   * Each prefix is padded to ten characters so the message text lines up, e.g. WARNING with "disk"
   * gives "[WARNING] disk", and DEFAULT falls through to the INFO prefix.
   */
  public void AddLogEntry(ELoggingType type, String logtext) {
    String strOutText = "";

    // Increment counters if required
    switch (type) {
      case WARNING:
        warningCount++;
        strOutText = "[WARNING] " + logtext;
        break;
      case ERROR:
        errorCount++;
        strOutText = "[ERROR]   " + logtext;
        break;
      case NOTYPE:
        strOutText = "          " + logtext;
        break;
      case INFO:
        strOutText = "[INFO]    " + logtext;
        break;
      case DEBUG:
        strOutText = "[DEBUG]   " + logtext;
        break;
      default:
        strOutText = "[INFO]    " + logtext;
        break;
    }

    try {
      // Only ERROR entries go to standard error; every other type goes to standard output.
      if (ELoggingType.ERROR == type) {
        System.err.println(strOutText);
      } else {
        System.out.println(strOutText);
      }

      if (null != this.textArea) {
        this.textArea.append(strOutText + "\n");
        // Moving the caret to the end keeps the newest entry scrolled into view.
        this.textArea.setCaretPosition(this.textArea.getText().length());
      }

      if (null != logFileBuf) {
        logFileBuf.write(strOutText + "\n");
      }

    } catch (IOException e) {
      // A failed file write is only reported; the warning or error counter has already been
      // incremented.
      System.err.println("Could not write to log file: \"" + filePath + "\"");
    }
  }


  public void AddLogEntry(String logtext) {
    AddLogEntry(ELoggingType.DEFAULT, logtext);
  }


  public void AddLogNewLine(int lineCount) {
    if (null == logFileBuf) {
      return;
    }
    try {
      for (int i = 0; i < lineCount; i++) {
        logFileBuf.write("\n");
      }
    } catch (IOException e) {
    }
  }

}
