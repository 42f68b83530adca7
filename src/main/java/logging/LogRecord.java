package logging;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** 
 <b>LogRecord 数据实体</b>.
 */
public final class LogRecord 
{	
	/** 应用key */
	public String appKey;
	
	/** 设备号 */
	public String deviceId;
	
	/** 用户id */
	public String userId;
	
	/** 用户行为和操作 */
	public String action;

	/** 记录详情1：业务数据单元1 */
	public String detail1;
	
	/** 记录详情2：业务数据单元2 */
	public String detail2;
	
	/** 记录详情3：业务数据单元3 */
	public String detail3;
	
	/**
	 * 构造日志记录实体
	 * 
	 * @param appKey 应用key
	 * @param deviceId 设备号
	 * @param userId 用户id
	 * @param action 用户行为和操作
	 * @param detail1 记录详情1：业务数据单元1
	 * @param detail2 记录详情2：业务数据单元2
	 * @param detail3 记录详情3：业务数据单元3
	 */
	public LogRecord(final String appKey, 
					 final String deviceId, 
					 final String userId, 
					 final String action, 
					 final String detail1, 
					 final String detail2, 
					 final String detail3)
	{
		/** 应用key */
		this.appKey = appKey;
		
		/** 设备号 */
		this.deviceId = deviceId;
		
		/** 用户id */
		this.userId = userId;
		
		/** 用户行为和操作 */
		this.action = action;

		/** 记录详情1：业务数据单元1 */
		this.detail1 = detail1;
		
		/** 记录详情2：业务数据单元2 */
		this.detail2 = detail2;
		
		/** 记录详情3：业务数据单元3 */
		this.detail3 = detail3;
	}	 
	
	/**
	 * 将此对象转换成字符串，以当前时间开头，各字段以逗号分隔，记录详情最多保留20个字符
	 * 
	 * @return 返回序列化串
	 */
	@Override
	public final String toString()
	{		
		// The timestamp is in local time with milliseconds, 17 digits, taken when the string is
		// built, not when the record is constructed.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		// Fields are joined with commas and no escaping, so a comma inside any value shifts the
		// later columns for a reader.
		StringBuffer sb = new StringBuffer(simpleDateFormat.format(Calendar.getInstance().getTime()))
				.append("," + appKey)
				.append("," + deviceId)
				.append("," + userId)
				.append("," + action)
				.append("," + (util.StringUtil.isEmpty(detail1) ? detail1 : (detail1.length() >= 20 ? detail1.substring(0, 20) : detail1)))
				.append("," + (util.StringUtil.isEmpty(detail2) ? detail2 : (detail2.length() >= 20 ? detail2.substring(0, 20) : detail2)))
				.append("," + (util.StringUtil.isEmpty(detail3) ? detail3 : (detail3.length() >= 20 ? detail3.substring(0, 20) : detail3)));

		return sb.toString();
	}
}
