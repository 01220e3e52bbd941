/*
 * Gates android.util.Log output behind static flags. Each level method logs only when its flag is
 * true and, except debug, only for a non-null message. Most level flags copy DEVELOPING when the
 * class loads and again in setDevFlag, which must be called after DEVELOPING changes. Memory stats
 * are gated by DEVELOPING and cursor dumps by DB_CURSOR_LOGS; stack2string only returns text.
 */
package com.dornerel.client.android.util;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Debug;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DecimalFormat;

/**
 * 
 * @purpose LogAdapter class provide mechanism to work with Log
 * 
 */
public class LogAdapter {

    /**
     * Callers also read this directly before calling error, and error still needs ERROR to be true
     * as well.
     */
    public static boolean DEVELOPING = false;

	private static boolean DEBUG = DEVELOPING;
	private static boolean ERROR = DEVELOPING;
	/**
	 * setDevFlag leaves this flag as it was set when the class loaded.
	 */
	private static boolean EMAIL_ERROR = DEVELOPING;
	private static boolean INFO = DEVELOPING;
	/**
	 * setDevFlag resets this to false, so detailedverbose and the DumpCursorData header lines stay
	 * silent even in development.
	 */
	private static boolean DETAILED_VERBOSE = false;
	private static boolean VERBOSE = DEVELOPING;
	private static boolean WARN = DEVELOPING;
	private static boolean ASSERT = DEVELOPING;

    public static boolean DB_CURSOR_LOGS = false;
	
	public static void setDevFlag() {
		//If DEVELOPING is false, all of the following parameters should be false.
		DEBUG = DEVELOPING;
		VERBOSE = DEVELOPING;
		ASSERT = DEVELOPING;
		INFO= DEVELOPING;
		ERROR=DEVELOPING;
		WARN = DEVELOPING;
		DB_CURSOR_LOGS=false;
		DETAILED_VERBOSE=false;
	}

	public static void debug(String tag, String msg) {
		if(DEBUG)
			Log.d(tag, msg);
	}

	public static void error(String tag, String msg) {
		if (ERROR && msg != null) {
			Log.e(tag, msg);
		}
	}

	public static void email_error(String tag, String msg) {
		if (EMAIL_ERROR && msg != null) {
			Log.e(tag, msg);
		}
	}

	public static void info(String tag, String msg) {
		if (INFO && msg != null) {
			Log.i(tag, msg);
		}
	}

	public static void verbose(String tag, String msg) {
		if (VERBOSE && msg != null) {
			Log.v(tag, msg);
		}
	}

	public static void detailedverbose(String tag, String msg) {
		if (DETAILED_VERBOSE && msg != null) {
			Log.v(tag, msg);
		}
	}

	public static void warn(String tag, String msg) {
		if(WARN && msg != null) {
			Log.w(tag, msg);
		}
	}

	public static void assertion(String tag, String msg) {
		if(ASSERT && msg != null) {
			Log.i(tag, msg);
		}		
	}
	
	public static void printMemoryStats(String TAG) {
		printMemoryStats(null, TAG);
	}
	
	public static void printMemoryStats(Class<?> cls, String TAG) {
		if(!DEVELOPING) {
			return;
		}
		
		// Two collection requests before sampling let the figures reflect less garbage; the VM may
		// ignore them.
		System.gc();
	    System.gc();
	    Runtime r1 = Runtime.getRuntime();
	    
	    //Code for Native Heap
	    final Double allocated = Double.valueOf(Debug.getNativeHeapAllocatedSize())/(1024*1024);
	    final Double available = Double.valueOf(Debug.getNativeHeapSize())/1048576.0;
	    final Double free = Double.valueOf(Debug.getNativeHeapFreeSize())/1048576.0;
	    
	    DecimalFormat df = new DecimalFormat();
	    df.setMaximumFractionDigits(2);
	    df.setMinimumFractionDigits(2);
	    
	    //Code for Java Heap
	    long maxMemory = r1.maxMemory();
	    long totalMemory = r1.totalMemory();
	    long freeMemory = r1.freeMemory();
	    // Free space now plus the room the heap may still grow into: max 256 MB, total 64 MB and
	    // free 10 MB give 202 MB.
	    long totalFreeMemory = freeMemory + (maxMemory - totalMemory);
	    
	    if(DEVELOPING) {
            android.util.Log.v(TAG, "Native heap: allocated "+df.format(allocated)+"MB of "+df.format(available)+"MB ("+df.format(free)+"MB free) in ["+(cls!=null?cls.getName().replaceAll("com.myapp.android.", ""):"")+"]");
        }
	    if(DEVELOPING) {
            // maxMemory is divided as a long, so a max of 268435455 bytes shows as 255.00, not
            // 256.00.
            android.util.Log.v(TAG, "Java   heap: allocated: " + df.format(totalMemory / 1048576.0) + "MB of "
                    + df.format(maxMemory / 1048576L) + "MB (" + df.format(freeMemory / 1048576.0) + "MB free)");
        }

	    if(DEVELOPING) {
            android.util.Log.v(TAG, "Free memory: " + (freeMemory / 1024L) + " Allocated memory: "
                + (totalMemory / 1024L) + " Max memory: " + (maxMemory / 1024L) + " Total free memory: "
                + (totalFreeMemory / 1024L));
        }
    }
	
	/**
	 * Logs up to min(size, log) bytes, so data must hold at least that many. Bytes from 0x20 to
	 * 0x7e print as characters; everything else prints as '.', including all bytes above 0x7f,
	 * since Java bytes are signed. Full 1024-character chunks before the last are logged with an empty tag.
	 */
	public static void logSafely(String tag, byte[] data, int size, int log) {
		int i = 0;
		StringBuffer s = new StringBuffer(1024);
		
		for (; i<size && i<log; i++) {
			// Before the byte at each nonzero multiple of 1024, the buffer holds a full chunk,
			// which is flushed and emptied.
			if (i>0 && i%1024 == 0) {
				verbose("", s.toString());
				s.delete(0, 1024);
			}
			if (data[i] < 0x20 || data[i] > 0x7e) {
				s.append('.');
			} else {
				s.append((char) data[i]);
			}
		}
		
		// Only the last chunk carries tag, so 2500 bytes log 1024 and 1024 untagged, then 452
		// tagged; nothing is logged when size or log is zero or less, and all output still needs
		// VERBOSE.
		if (i>0)
			verbose(tag, s.toString());
	}

	public static String stack2string(Exception e) {
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			// With a null throwable, the current thread's stack is printed instead, one "in method
			// at File:line" row per frame.
			if (e != null) {
				e.printStackTrace(pw);
				return "------\n" + sw.toString() + "------\n";
			} else {
				StringBuilder sb = new StringBuilder(256);
				StackTraceElement[] arr = Thread.currentThread().getStackTrace();
				for (StackTraceElement elem : arr) {
					sb.append("   in " + elem.getMethodName() + " at " + elem.getFileName() + ":" + elem.getLineNumber() + "\n");
				}
				return "------\n" + sb.toString() + "------\n";
			}
	    } catch (Exception ex) {
	        // Any failure while formatting returns this fixed text instead of throwing.
	        return "bad stack2string";
	    }
	}
	
	public static String stack2string(Throwable e) {
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			if (e != null) {
				e.printStackTrace(pw);
				return "------\n" + sw.toString() + "------\n";
			} else {
				StringBuilder sb = new StringBuilder(256);
				StackTraceElement[] arr = Thread.currentThread().getStackTrace();
				for (StackTraceElement elem : arr) {
					sb.append("   in " + elem.getMethodName() + " at " + elem.getFileName() + ":" + elem.getLineNumber() + "\n");
				}
				return "------\n" + sb.toString() + "------\n";
			}
	    } catch (Exception ex) {
	        return "bad stack2string";
	    }
	}

    public static void DumpCursorData(Cursor cursor){
        if (!DB_CURSOR_LOGS) {
            return;
        }

        final StackTraceElement[] stackElements = new Throwable().fillInStackTrace().getStackTrace();
        // Frame 0 is this method and frame 1 its caller, so the header joins this class's name
        // with the calling method's name.
        final String logHeader = stackElements[0].getClassName() + "." + stackElements[1].getMethodName();
        detailedverbose(logHeader, "=================================");
        final Integer curCount = cursor.getCount();
        detailedverbose(logHeader+" :: cursor count", curCount.toString());
        // dumpCursor writes every row to System.out and is gated only by DB_CURSOR_LOGS, not by
        // DETAILED_VERBOSE.
        DatabaseUtils.dumpCursor(cursor);
        detailedverbose(logHeader, "=================================");
    }
}
