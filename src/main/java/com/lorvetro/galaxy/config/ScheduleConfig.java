/*
 * Provides the thread pool behind @Async methods and the handler for exceptions thrown by void
 * @Async methods. Pool size and shutdown wait come from multiple.thread.size and
 * multiple.thread.waitTime, which must both be set or startup fails.
 */
package com.lorvetro.galaxy.config;

import java.util.concurrent.Executor;

import org.springframework.aop.interceptor.AsyncUncaughtExceptionHandler;
import org.springframework.aop.interceptor.SimpleAsyncUncaughtExceptionHandler;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.AsyncConfigurer;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;

@Configuration
public class ScheduleConfig implements AsyncConfigurer {

    @Value(value="${multiple.thread.size}")
    int threadPoolSize;

    @Value(value="${multiple.thread.waitTime}")
    int waitTime;

    /**
     * Declared as a bean as well as the AsyncConfigurer method, so Spring starts this scheduler
     * and shuts it down with the context.
     */
    @Bean
    public Executor getAsyncExecutor(){
        //用于异步调用
        ThreadPoolTaskScheduler scheduler = new ThreadPoolTaskScheduler();
        scheduler.setPoolSize(threadPoolSize);
        scheduler.setThreadNamePrefix("task-");
        scheduler.setAwaitTerminationSeconds(waitTime);
        // Shutdown lets running and queued tasks finish, waiting up to waitTime seconds.
        scheduler.setWaitForTasksToCompleteOnShutdown(true);
        return scheduler;
    }

    @Override
    public AsyncUncaughtExceptionHandler getAsyncUncaughtExceptionHandler() {
        return new SimpleAsyncUncaughtExceptionHandler();
    }

    
}
