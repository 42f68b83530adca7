/*
 * Runnable that runs one LogCleaner pass; LogCleaner uses it to clean on a separate thread.
 */
package logging;

/**
 * 清理日志任务类。
 */
public final class LogCleanTask implements Runnable
{
	/** 清理的具体类 */
	public final LogCleaner cleaner;
	
	/** 
	 * 构造函数<br /> <br />
	 *
	 * <b>参数说明</b>
	 * @param logCleaner 日志清理类
	 */
    public LogCleanTask(final LogCleaner logCleaner)
    {
    	this.cleaner = logCleaner;
	}
    
    /** 
	 * 清理老的日志文件，出现异常时记录到日志中。
	 */
	@Override
	public final void run()
	{
		try
		{
			this.cleaner.cleanOldLogs();
		}		
		catch (Exception e)
		{
			// Any failure, including a JSONException from cleanOldLogs, goes to the log file
			// instead of escaping the thread.
			LogWriter.logThrowable(e);
		}
	}
}
