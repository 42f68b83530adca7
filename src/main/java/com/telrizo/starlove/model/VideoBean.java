/*
 * Response wrapper on BaseBean whose data field lists VideoItemBean entries.
 */
package com.telrizo.starlove.model;

import java.util.List;

public class VideoBean extends BaseBean {
    public List<VideoItemBean> data;
}
