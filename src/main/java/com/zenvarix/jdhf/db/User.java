package com.zenvarix.jdhf.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One opening of a chapter in the reader: the reading history.
 */
@Entity
public class User {

    @Id(autoincrement = true)
    private Long key;
    //章节id
    private int id;
    //漫画id
    private String nameId;
    private String title;
    private String imageView;
    private String timeName;

    public User(Long key, int id, String nameId, String title, String imageView, String timeName) {
        this.key = key;
        this.id = id;
        this.nameId = nameId;
        this.title = title;
        this.imageView = imageView;
        this.timeName = timeName;
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameId() {
        return nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageView() {
        return imageView;
    }

    public void setImageView(String imageView) {
        this.imageView = imageView;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }
}
