/*
 * Abstract holder for a user's long id and generateToken string. Until they are set, id reads 0
 * and the token reads null.
 */
package com.lp.base.bean;

public abstract class AbstractUser {
    private long id;
    private String generateToken;

    public String getGenerateToken() {
        return generateToken;
    }

    public void setGenerateToken(String generateToken) {
        this.generateToken = generateToken;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


}
