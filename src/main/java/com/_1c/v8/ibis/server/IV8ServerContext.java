package com._1c.v8.ibis.server;

import com._1c.v8.core.security.ISslContextFactory;
import com._1c.v8.core.security.SaslProperties;
import com._1c.v8.ibis.IV8Context;

import java.util.Properties;
import java.util.Timer;
import java.util.concurrent.Executor;

/**
 * Контекст сервера
 */
public interface IV8ServerContext extends IV8Context
{
	/**
	 * Порт сервера
	 * 
	 * @return Порт сервера
	 */
	int getPort();

	/**
	 * Исполнитель задач сервера
	 * 
	 * @return Исполнитель задач сервера
	 */
	Executor getExecutor();

	/**
	 * Таймер сервера
	 * 
	 * @return Таймер сервера
	 */
	Timer getTimer();

	/**
	 * Свойства SASL
	 * 
	 * @return Свойства SASL
	 */
	SaslProperties getSaslProperties();

	/**
	 * Фабрика SSL-контекстов
	 * 
	 * @return Фабрика SSL-контекстов
	 */
	ISslContextFactory getSslContextFactory();

	/**
	 * Настройки
	 * 
	 * @return Настройки
	 */
	Properties getProperties();
}
