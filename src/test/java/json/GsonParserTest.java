/*
 * Checks that GsonParser maps server answers onto the app's beans. fromJson takes an element class
 * and returns a GenericsBaseBean whose data list holds that type. parse fills a given bean class,
 * keeping code and message of a non-200 answer and filling nested objects. Empty or null input
 * yields null.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telrizo.starlove.model.BaseBean;
import com.telrizo.starlove.model.GenericsBaseBean;
import com.telrizo.starlove.model.HomePageBean;
import com.telrizo.starlove.model.QuestionTimeBean;

import org.junit.Test;

public class GsonParserTest {

    @Test
    public void parsesSelfTypedGenericBeanWithItsDataList() {
        // The first item has no position and the second has 1; only the second is checked.
        GenericsBaseBean<QuestionTimeBean> bean = new GsonParser<QuestionTimeBean>().fromJson(
                "{\"code\":200,\"message\":\"ok\",\"data\":[{\"id\":\"1\",\"title\":\"近一周\"},{\"id\":\"2\",\"title\":\"近一月\",\"position\":1}]}",
                QuestionTimeBean.class);
        assertEquals(200, bean.code);
        assertEquals(2, bean.data.size());
        assertEquals("近一月", bean.data.get(1).title);
        assertEquals(1, bean.data.get(1).position);
    }

    @Test
    public void keepsCodeAndMessageOfRefusedAnswerAndNestedBeans() {
        BaseBean refused = new GsonParser<BaseBean>().parse("{\"code\":1002,\"message\":\"登录已失效\"}", BaseBean.class);
        assertEquals(1002, refused.code);
        assertEquals("登录已失效", refused.message);

        // A raw GsonParser returns Object here, hence the cast.
        HomePageBean home = (HomePageBean) new GsonParser<>().parse(
                "{\"code\":200,\"data\":{\"linkInfo\":{\"linkWechat\":\"wx1\"},\"version\":{\"number\":\"2.0\"}}}",
                HomePageBean.class);
        assertEquals("wx1", home.data.linkInfo.linkWechat);
        assertEquals("2.0", home.data.version.number);
    }

    @Test
    public void emptyInputGivesNull() {
        // Both empty and null input give null rather than an exception.
        assertNull(new GsonParser<HomePageBean>().parse("", HomePageBean.class));
        assertNull(new GsonParser<HomePageBean>().parse(null, HomePageBean.class));
    }
}
