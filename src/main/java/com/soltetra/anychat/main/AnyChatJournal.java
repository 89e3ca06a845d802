/*
 * Static, process-wide logger for the SDK. The public level methods all funnel into
 * printLogMessage, which does nothing until enable(true) is called, lazily installs a default
 * LogConfig, and drops messages ranked below logLevel. Each kept message is formatted with tag,
 * timestamp, level and a calling stack frame, then sent to the console sink and/or a log file.
 * File output opens only when a config with isLog2File set is applied while the static
 * LogConfig.logFileName is set; the opened RandomAccessFile is kept in a static field. Console
 * output goes through the replaceable Log2ConsoleImpl and falls back to System.out/System.err when
 * that is null.
 */
package com.soltetra.anychat.main;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/** 日志输出类 */
public class AnyChatJournal {

	private static SimpleDateFormat df = new SimpleDateFormat("[yy-MM-dd hh:mm:ss]: ");
	
	/**
	 * 控制台输出标记
	 */
	private static final String TAG = "AnyChatSdk";
	
	/**
	 * 分隔符
	 */
	private static final String DELIMITER = " ";
	
	/**
	 * 是否开启调试有效标识，默认false
	 * true 开启
	 */
	private static boolean isDebug = false;
	
	/**
	 * 是否打印系统信息
	 */
	private static boolean isPrintSystemInfo = false;
	
	/**
	 * 当前SDK日志等级，默认 INFO，低于该级别的日志不输出
	 */
	private static Level logLevel = Level.INFO;
	
	/**
	 * 日志配置类
	 */
	private static LogConfig currentLogConfig;
	
	/**
	 * 日志输出文件流
	 */
	private static RandomAccessFile logOutFileStream; 
	
	/**
	 * 时间格式化
	 */
	@SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * 日志等级
	 */
	public enum Level {
		/**
		 * 详细信息
		 */
		DEBUG("DEBUG",1), 
		/**
		 * 程序运行信息
		 */
		INFO("INFO",2), 
		/**
		 * 程序可能出错的提醒信息
		 */
		WARN("WARN",3), 
		/**
		 * 程序运行时某条语句出错
		 */
		ERROR("ERROR",4);
		
		Level(String tag, int level) {
			this.tag = tag;
			this.level = level;
		}
	
		private String tag;
		/**
		 * Numeric rank used by printLogMessage to filter. A message passes when its rank is at
		 * least that of logLevel; for example, with INFO (2) set, DEBUG (1) is dropped and WARN
		 * (3) is kept.
		 */
		private int level;
		
		/**
		 * 获取标记
		 * @return
		 */
		public String getTag() {
			return tag;
		}
		
		/**
		 * 获取等级
		 * @return
		 */
		public int getLevel() {
			return level;
		}
	}
	
	/**
	 * 配置输出日志平台类型
	 */
	public enum Platform {
		/**
		 * Android 平台
		 */
		ANDROID(1),
		/**
		 * JAVA 平台
		 */
		JAVA(2);
		
		Platform(int platform) {
			this.platform = platform;
		}
		
		private int platform;
	}

	/**
	 * 控制台输出接口定义
	 *
	 */
	public interface Log2ConsoleImpl {
		/**
		 * log2Console: 控制台输出
		 * @param level
		 * @param message
		 */
		void log2Console(Level level, String message);
	}
	
	/**
	 * 默认Android 控制台输出日志的实现类
	 */
	private static Log2ConsoleImpl log2ConsoleImpl = new Log2ConsoleImpl() {
		// Default console sink that maps each level to the android.util.Log call of the same
		// severity under the fixed SDK tag. Because it is installed at class load,
		// defaultLog2Console only runs after release or setLog2ConsoleImpl(null) clears it.
		@Override
		public void log2Console(Level level, String message) {
			if( level == Level.DEBUG ) {
				Log.d(TAG, message);
			} else if( level == Level.INFO ) {
				Log.i(TAG, message);
			} else if( level == Level.WARN ) {
				Log.w(TAG, message);
			} else if( level == Level.ERROR ) {
				Log.e(TAG, message);
			}
		}
	};

	/**
	 * The default LogConfig has isLog2File off, so this path never opens a log file.
	 * printLogMessage uses it when no config has been applied.
	 */
	public static void initWithDefaultConfig() {
		setLogConfig(new LogConfig());
	}
	
	/**
	 * 日志输出配置信息
	 */
	public static class LogConfig {
		/**
		 * 日志标记文本最大长度
		 */
		public int tagMaxLength = 20;
		/**
		 * 文本信息最大输出长度
		 */
		public int logMaxLength = 1024;
		/**
		 * 是否在控制台输出标记
		 */
		public boolean isLog2Console = true;
		/**
		 * 是否在文件中输出标记
		 */
		public boolean isLog2File = false;
		/**
		 * 是否顺序输出(最新日志在最底部)，默认true
		 */
		public boolean isOrderByAsc = true;
		/**
		 * 平台类型
		 */
		public Platform plaform = Platform.ANDROID;
		/**
		 * 日志文件路径
		 */
		public static String logFileName;
		/**
		 * 日志文件对象
		 */
		public static File logFile;
	}
	
	/**
	 * 设置调试模式可用
	 * @param isDebug 
	 */
	public static void enable(boolean isDebug) {
		// Master switch, checked first in printLogMessage; while it is false nothing is
		// configured, formatted or written.
		AnyChatJournal.isDebug = isDebug;
	}
	
	/**
	 * 设置日志输出等级
	 * @param level 等级
	 */
	public static void setLogLevel(Level level) {
		logLevel = level;
	}
	
	/**
	 * 初始化配置
	 * @param logConfig
	 */
	public static void initConfig(LogConfig logConfig) {
		setLogConfig(logConfig);
	}
	
	public static void release() {
		closeStream(logOutFileStream);
		// currentLogConfig.logFile is the static LogConfig.logFile. Once the config is cleared,
		// the next log call installs a default config again, and with the sink cleared, console
		// lines go to System.out/System.err.
		if( currentLogConfig != null ) {
			currentLogConfig.logFile = null;
			currentLogConfig = null;
		}
		log2ConsoleImpl = null;
		System.gc();
	}
	
	private static void deleteLogFile(String logFileName) {
		File logFile = new File(logFileName);
		if( logFile.exists() ) {
			logFile.delete();
		}
	}
	
	private static void setLogConfig(LogConfig logConfig) {
		currentLogConfig = logConfig;
		// logFileName and logFile are static on LogConfig, so the name must be set on the class
		// before a config with isLog2File is applied. Each such apply deletes the existing file
		// first, so every configuration starts with an empty log.
		if( currentLogConfig.isLog2File && LogConfig.logFileName != null ) {
			try {
				deleteLogFile(LogConfig.logFileName);
				LogConfig.logFile = new File(LogConfig.logFileName);
				if( !LogConfig.logFile.exists() ) {
					File parentFile = new File(LogConfig.logFile.getParent());
					if( !parentFile.exists() ) {
						parentFile.mkdirs();
					}
					LogConfig.logFile.createNewFile();
				}
				setLogFile(LogConfig.logFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void setLog2ConsoleImpl(Log2ConsoleImpl log2console) {
		log2ConsoleImpl = log2console;
	}
	
	/**
	 * Shares the class lock with log2File, so a write cannot run while the stream is being closed
	 * and replaced here.
	 */
	private static synchronized void setLogFile(File logFile) throws IOException {
		if( logOutFileStream != null ) {
			closeStream(logOutFileStream);
			logOutFileStream = null;
		}
		if( logFile != null ) {
			try {
				logOutFileStream = new RandomAccessFile(logFile, "rw");
				long seek = 0;
				// Ascending order appends at the end; otherwise writing starts at offset 0 and
				// overwrites existing bytes. When reached from setLogConfig the file was just
				// deleted, so its length is 0 and both choices start at the beginning.
				if( currentLogConfig.isOrderByAsc ) {
					seek = logFile.length();
				}
				logOutFileStream.seek(seek);
			} catch (IOException e) {
				closeStream(logOutFileStream);
				logOutFileStream = null;
				throw e;
			}
		}
	}
	
	/**
	 * 设置日志输出方式
	 * @param isLog2Console
	 * @param isLog2file
	 */
	public static void enableLogPrintTypes(boolean isLog2Console, boolean isLog2file) {
		// Only the flags change here: turning file output on does not open a stream, so log2File
		// writes nothing unless setLogConfig already opened one.
		if( currentLogConfig != null ) {
			currentLogConfig.isLog2Console = isLog2Console;
			currentLogConfig.isLog2File = isLog2file;
		}
	}
	
	/**
	 * 输出日志
	 * 
	 * @param message
	 */
	public static void debug(String message) {
		printLogMessage(Level.DEBUG, TAG, message, false);
	}

	public static void info(String message) {
		printLogMessage(Level.INFO, TAG, message, false);
	}
	
	public static void warn(String message) {
		printLogMessage(Level.WARN, TAG, message, false);
	}
	
	public static void error(String message) {
		printLogMessage(Level.ERROR, TAG, message, true);
	}
	
	public static void error(Exception e) {
		// A null exception is logged as a null message. Otherwise the full stack trace is printed
		// into a memory buffer and logged as one ERROR message, subject to the same length cap as
		// any other message.
		if( e == null ) {
			error((String) null);
			return;
		}
		ByteArrayOutputStream out = null;
		PrintStream ps = null;
		try {
			out = new ByteArrayOutputStream();
			ps = new PrintStream(out);
			e.printStackTrace(ps);
			ps.flush();
			String result = new String(out.toByteArray(), "UTF-8");
			error(result);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeStream(ps);
		}
	}
	
	/**
	 * 处理要输出的日志内容 
	 * @param tag
	 * @param message
	 */
	private static String logMessageWrapper(Level level, String tag, String message) {
		// Index 5 is a fixed count of frames between this method and the caller of a public
		// logging method. Adding or removing a layer in that chain changes which frame's class,
		// method and line appear in the output.
		StackTraceElement element = Thread.currentThread().getStackTrace()[5];
		StringBuilder builder = new StringBuilder();
		builder.append("[").append(tag).append("]").append(": ");
		builder.append(DATE_FORMAT.format(new Date()));
		builder.append(DELIMITER);
		builder.append(level.tag);
		builder.append(MessageFormat.format(" {0}.{1}({2})", element.getClassName(), element.getMethodName(), element.getLineNumber()));
		builder.append(": ");
		// 检测字符串长度, 决定是否开启截取字符串显示
		builder.append(checkTextLengthLimit(message, currentLogConfig.logMaxLength));
		return builder.toString();
	}
	
	private static void printSystemInfo() {
		// Runs once per process because the flag is set before anything is written. The banner
		// goes only to the log file, and only if a stream is open at that first call.
		if( isPrintSystemInfo == false ) {
			isPrintSystemInfo = true;
			StringBuilder builder = new StringBuilder();
			builder.append("---------------------------AnyChat Sdk Log---------------------------");
			builder.append("\r\n");
			builder.append(AnyChatGlobal.systemInfo);
			builder.append("----------------------------------------------------------------");
			builder.append(builder).append("\r\n");
			if( logOutFileStream != null ) {
				try {
					logOutFileStream.write((builder.toString() +"\r\n" ).getBytes( "UTF-8" ));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 输出日志信息
	 * @param level 等级
	 * @param tag 文本标记
	 * @param message 日志信息
	 */
	private static void printLogMessage(Level level, String tag, String message, boolean isError) {
		if(!isDebug) {
			return;
		}
		// The lazy default lets logging work without initConfig, but that default writes to the
		// console only.
		if( currentLogConfig == null ) {
			initWithDefaultConfig();
		}
		// Filters by rank: with logLevel WARN (3), info (2) returns here while error (4)
		// continues.
		if( logLevel.level > level.level ) {
			return;
		}
		
		printSystemInfo();
		
		String logMessage = logMessageWrapper(level, tag, message);
		// Console and file output are independent, so a message can go to both, either or neither.
		if( currentLogConfig.isLog2Console ) {
			if( log2ConsoleImpl != null ) {
				log2ConsoleImpl.log2Console(level, logMessage);
			} else {
				defaultLog2Console(isError, level, logMessage);
			}
		} 
		if( currentLogConfig.isLog2File ) {
			log2File(logMessage);
		}
	}
	
	/**
	 * 默认输出控制台
	 * @param level
	 * @param message
	 */
	private static void defaultLog2Console(boolean isError, Level level, String message) {
		if( isError ) {
			System.err.println(message);
		} else {
			System.out.println(message);
		}
	}

	/**
	 * 打印日志到文件
	 * @param logMessage
	 */
	private static synchronized void log2File(String logMessage) {
		if( logOutFileStream != null ) {
			try {
				// Each entry is encoded as UTF-8 and ends with CRLF. Write failures are printed
				// and dropped, so logging does not throw to the caller.
				logOutFileStream.write(( logMessage + "\r\n" ).getBytes( "UTF-8" ));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
	}

	/**
	 * 检测文字长度, 长度超出限制将自动截断并添加 "..." 表示文字未结束
	 * @param message
	 * @param length
	 * @return 
	 */
	private static String checkTextLengthLimit(String message, int length) {
		if( message == null ) {
			return message;
		}
		// Keeps the result at exactly length characters: for length 1024 and a 1500-character
		// message, the first 1021 characters plus "..." remain.
		if( message.length() > length ) {
			message = message.substring(0, length - 3 ) + "...";
		}
		return message;
	}
	
	/**
	 * 关闭文件流
	 * @param closeable
	 */
	private static void closeStream(Closeable closeable) {
		if( closeable != null ) {
			try {
				// Close errors are swallowed; this is used only on cleanup paths.
				closeable.close();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * 当前线程堆栈追踪信息
	 */
	public static void printThreadCallTrack() {
		StackTraceElement[] elments = Thread.currentThread().getStackTrace();
		if (elments == null) {
			System.out.println("No Call Stack Information...");
		} else {
			StringBuilder builder = new StringBuilder();
			// Prints every frame of the current thread, including this method's own and the
			// stack-capture frames. Each line is stamped with the current time and goes to
			// System.out, not through the configured sinks.
			for (StackTraceElement element : elments) {
				if (builder.length() > 0) {
					builder.append(System.getProperty("line.separator", "\n"));
				}
				builder.append(DATE_FORMAT.format(new Date()));
				builder.append(MessageFormat.format(
						" Call At:[{0}.{1}()] LineNumber:[{2}]", element
								.getClassName(), element.getMethodName(),
						element.getLineNumber()));// 获取方法、类信息
			}
			System.out.println(builder.toString());
		}
	}
}
