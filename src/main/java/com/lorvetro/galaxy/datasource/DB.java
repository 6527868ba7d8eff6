/*
 * Method marker carrying a data source key, retained at runtime so it can be read reflectively.
 */
package com.lorvetro.galaxy.datasource;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface DB {
    /**使用了DB注解的方法将会使用默认的数据源mariaDB**/
    public String value() default "mariaDB";
}
