package menu.jmkj.com.jmkj_picaacg.util;

public class LoopBean {
    public int res;
    public String url;
    public String text;
}
