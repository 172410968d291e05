// Stand-in for the banner library's PicBean.
package cece.com.bannerlib.model;

public class PicBean {
    private String pic, title, url, type, id;

    public String getPic() { return pic; }
    public void setPic(String s) { pic = s; }
    public void setTitle(String s) { title = s; }
    public void setUrl(String s) { url = s; }
    public void setType(String s) { type = s; }
    public void setId(String s) { id = s; }
}
