package com.lorvetro.galaxy.web.controller;

import org.springframework.stereotype.Controller;

/**
 * Declares no mappings, so this controller serves no requests; it is only registered as a bean.
 */
@Controller
public class TestController {

}
