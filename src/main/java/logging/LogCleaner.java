/*
 * Prunes a directory of daily log files named yyyyMMdd.log by sorted name. The newest file other
 * than today's is read and wrapped by buildErrorJson, then sent through the uploader. Files older
 * than it are deleted, and it is deleted as well only when the upload reports success. The pass
 * holds the instance lock, and LogCleanTask can run it off the calling thread, logging any
 * exception through LogWriter.
 */
package logging;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 清理日志目录中的旧日志文件。<br /><br />
 * 
 * 清理前先上传最近一个非当天的日志文件，上传失败时保留该文件。
 */
public final class LogCleaner
{
	/** 日志所在的目录 */
	public File logDir = null;
	
	/** 日志上传组件引用 */
	public upload.LogUploader uploader = null;
	
	/**
	 * 构造函数<br/><br/>
	 * 
	 * <b>参数说明</b>
	 * @param logDir 保存所有的日志文件的目录
	 * @param uploader 日志上传组件
	 */
	public LogCleaner(final String logDir, final upload.LogUploader uploader)
	{
		// new File never yields null, so the null check in cleanOldLogs matters only if this
		// public field is reassigned.
		this.logDir = new File(logDir);
		this.uploader = uploader;
	}
	
	/**
	 * 把错误信息包装成JSON串，type 固定为 "id"。<br /> <br />
	 * 
	 * @param error 错误信息字符串。
	 * @return 返回JSON串，出错时返回空串
	 */
	public static String buildErrorJson(final String error)
	{
		// JSONObject.put with a null value removes the key, so a null error leaves the "error"
		// field out.
		JSONObject json = new JSONObject();
		try
		{
			json.put("type", "id");
			json.put("error", error);
		}
		catch (Exception e)
		{
			return "";
		}
		
		return json.toString();
	}
	
	/**
	 * 清理指定清理器对应的老日志文件
	 * 
	 * @param cleaner 日志清理类
	 */
	public static void clean(final LogCleaner cleaner) throws JSONException
	{
		// Runs on the calling thread and, unlike LogCleanTask, lets exceptions reach the caller.
		cleaner.cleanOldLogs();
	}
	
	/**
	 * 在新线程中异步清理老的日志文件
	 */
	private void startAsyncClean()
	{
		// Each call starts its own thread; overlapping passes wait on the instance lock in
		// cleanOldLogs.
		new Thread(new LogCleanTask(this)).start();
	}
	
	/**
	 * 清理老的日志文件<br/>
	 * 
	 * <b>实现细节</b><br/>
	 * 
	 *  1.按文件名升序排列，跳过当天的日志文件，找到最近的一个老日志文件。<br/><br/>
	 *  
	 *  2.上传该日志文件。 <br/>
	 *   a.上传成功，删除所有老的日志文件。 <br/>
	 *   b.上传失败，保留该文件，删除其余老的日志文件<br/> <br/>
	 */
	public final void cleanOldLogs() throws JSONException
	{
		synchronized(this)
		{
			if(null == this.logDir)
			{
				return;
			}		
		
			// 1.验证关口，是否需要清理日志文件
			if(!this.logDir.exists() || !this.logDir.isDirectory() || 0 == this.logDir.list().length)
			{
				return;
			}
			
			// 2.收集所有日志文件名
			List<String> files = new ArrayList<String>();
			for (String fileName : this.logDir.list())
			{
				files.add(fileName);
			 }

			// 3.升序排列
			Collections.sort(files);
			
			// 4.1 记录最后一个日志文件，以及待删除文件的个数
			String lastestFileName = files.get(files.size() - 1);	
			// tails counts files deleted from the front of the sorted list: with files A < B <
			// today's it starts at 3, drops to 2 when today's is skipped so A and B go, and drops
			// to 1 if B's upload fails so only A goes.
			int tails = files.size();
			
			// 4.2 判断最后一个日志文件是否为当天的日志文件
			Calendar cal = Calendar.getInstance();
			Date currentFileDate = cal.getTime();
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			// Uses the same yyyyMMdd pattern as the file names, in the default time zone, so an
			// exact match means the last file is today's.
			String recentLogFile = format.format(currentFileDate) + ".log";
			if(lastestFileName.equals(recentLogFile))
			{
				// 4.3 只有当天的日志文件，不用清理。
				if(files.size() < 2)
				{
					return;
				}
				
				// 4.4 取前一文件，当天的日志文件不删除
				lastestFileName = files.get(files.size() - 2);	
				--tails;
			}			

			// 4.5 上传该日志文件，上传失败则保留它
			String jsonFormat = buildErrorJson(util.FileUtil.read(this.logDir.getAbsolutePath(), lastestFileName));
			// The picked file is at index tails - 1, so decrementing here takes it out of the
			// deletion range.
			if(!this.uploader.upload(jsonFormat))
			{
				--tails;
			}
			
			// 4.6 删除其余的老日志文件
			for(int i = 0; i < tails; ++i)
			{
				lastestFileName = files.get(i);
				// delete's result is not checked, so a file that cannot be removed stays and is
				// seen again on the next pass.
				new File(this.logDir, lastestFileName).delete();
			}
		}	
	}
}
