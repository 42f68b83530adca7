/*
 * Writes comma-joined log lines into one file set through static fields. configure supplies the
 * directory, file name and header, and writeEntries writes nothing while StringUtil.isEmpty flags
 * the file name or header. Each line is the header, then ", " and each entry, then a newline. log
 * writes a single entry and logThrowable writes a stack trace. All writes take the class lock, so
 * they run one at a time.
 */
package logging;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 日志记录类，维护了一些全局变量。<br /><br /> 
 * 
 * 记录一条日志时，首先需要配置日志所在的目录，日志文件名，头行的格式字符串。<br/> 
 */
public final class LogWriter
{
	/** 保存日志的目录 */
	public static String logDir = "";
	
	/** 日志文件名 */
	public static String fileName = "";
	
	/** 记录在日志文件中的头字符串 */
	public static String header = "";

	/** 
	 * @param logParam 一个日志项目
	 */
    public static synchronized void log(final String logParam)
    {
    	List<String> params = new ArrayList<String>();
    	params.add(logParam);
    	writeEntries(params);
	}

	/**
	 * 配置日志。<br /><br />
	 * 
	 * <b>参数说明</b>
	 * @param logDir 日志所在目录
	 * @param fileName 日志文件名
	 * @param header 日志头
	 */
	public static synchronized void configure(final String logDir, final String fileName, final String header)
	{
		LogWriter.logDir = logDir;
		LogWriter.fileName = fileName;
		LogWriter.header = header;
	}

	/**
	 * 记录异常。<br /><br />
	 * 
	 * <b>参数说明</b>
	 * @param throwable 异常父类
	 */
	public static synchronized void logThrowable(final Throwable throwable)
	{
		List<String> params = new ArrayList<String>();
		String stackTrace = "";
		// A null throwable still writes a line, with an empty stack trace entry.
		if (throwable != null)
		{
			// 把堆栈信息写进日志文件里面去
			StringWriter sw = new StringWriter();
			throwable.printStackTrace(new PrintWriter(sw));
			stackTrace = sw.toString();
		}
		params.add(stackTrace);
		writeEntries(params);
	}
	
	/** 
	 * 同步地把日志条目写入日志文件<br /> <br />
	 * 
	 * <b>参数说明</b>
	 * @param params 日志条目，可以是一个，可以是多个
	 */
	public static void writeEntries(final List<String> params)
	{
		// 0.同步方法，保证同一个时间只有一条记录
		synchronized(LogWriter.class)
		{
			// 1.验证关口，不符合一些要求，就不能够记录日志
			if(util.StringUtil.isEmpty(fileName) || util.StringUtil.isEmpty(header))
			{
				return;
			}
			
			// 2.第一行记录日志相关格式头
			StringBuffer sb = new StringBuffer();
			sb.append(header);
			
			// 3.循环记录日志条目
			for (String param : params)
			{
				sb.append(", " + param);
			}
			sb.append("\n");
			
			// 4.进行文件的写操作，由文件大小决定追加还是覆盖
			try
			{
				// The directory and file are created on demand; if that fails, opening the
				// FileWriter throws and the exception is swallowed below.
				File dir = new File(logDir);
				if(!dir.exists())
				{
					dir.mkdirs();
				}
				
				File file = new File(logDir, fileName);
				if(!file.exists())
				{
					file.createNewFile();
				}
				
				// Adds the file size to the new line's character count: up to 51200 the line is
				// appended, otherwise the file is truncated and holds only this line, e.g. 51190 +
				// 20 = 51210 forces a rewrite.
				long length = file.length() + sb.length();
				FileWriter fr;

				// 超过50K，则覆盖重写
				if(length <= 51200L)
				{
					 fr = new FileWriter(file, true);
				}	
				else	
				{
					fr = new FileWriter(file);
				}
				
				try
				{
					fr.write(sb.toString());
					fr.flush();
				}
				finally
				{
					// Closing in finally releases the file handle even when write or flush throws.
					fr.close();
				}
			}
			catch (Exception e)
			{
				// 这是特殊情况，不用记录异常在日志了。
			}
		}
	}
}
