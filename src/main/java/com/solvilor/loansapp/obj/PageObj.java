/*
 * Keeps one string field, checked_at, which is protected so subclasses can read or set it
 * directly.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

public class PageObj implements Serializable
{
    protected String checked_at;

    public String getChecked_at()
    {
        return checked_at;
    }

    public void setChecked_at(String checked_at)
    {
        this.checked_at = checked_at;
    }
}
