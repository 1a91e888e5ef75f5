package com.zenvarix.jdhf.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One favourite comic.
 */
@Entity
public class UserCollection {

    @Id(autoincrement = true)
    private Long key;
    private String title;
    private String image;
    //漫画id
    private int id;
    private String time;
    private String author;

    public UserCollection(Long key, String title, String image, int id, String time, String author) {
        this.key = key;
        this.title = title;
        this.image = image;
        this.id = id;
        this.time = time;
        this.author = author;
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
