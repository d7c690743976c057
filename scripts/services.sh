#!/usr/bin/env bash
# Makes MariaDB and Redis ready for the service and its tests: installs them from Debian's
# packages when absent, starts them when stopped, creates the database and its user and loads
# the schema; the test database physical_test is made anew, the tests load the schema into it.
# Safe to run again.
set -euo pipefail
cd "$(dirname "$0")/.."

install() {
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "$@"
}

command -v mariadb >/dev/null && [ -x /usr/sbin/mariadbd ] || install mariadb-server mariadb-client
command -v redis-server >/dev/null || install redis-server

if ! mariadb-admin -uroot ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
    for _ in $(seq 60); do mariadb-admin -uroot ping >/dev/null 2>&1 && break; sleep 1; done
fi

if ! redis-cli -h 127.0.0.1 ping >/dev/null 2>&1; then
    mkdir -p /var/lib/redis /var/log/redis
    redis-server --daemonize yes --bind 127.0.0.1 -::1 --port 6379 --save "" --appendonly no \
        --dir /var/lib/redis --logfile /var/log/redis/ci.log
    for _ in $(seq 30); do redis-cli -h 127.0.0.1 ping >/dev/null 2>&1 && break; sleep 1; done
fi

mariadb -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS physical DEFAULT CHARACTER SET utf8mb4;
DROP DATABASE IF EXISTS physical_test;
CREATE DATABASE physical_test DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'physical'@'localhost' IDENTIFIED BY 'physical';
CREATE USER IF NOT EXISTS 'physical'@'%' IDENTIFIED BY 'physical';
GRANT ALL PRIVILEGES ON physical.* TO 'physical'@'localhost';
GRANT ALL PRIVILEGES ON physical.* TO 'physical'@'%';
GRANT ALL PRIVILEGES ON physical_test.* TO 'physical'@'localhost';
GRANT ALL PRIVILEGES ON physical_test.* TO 'physical'@'%';
SQL
mariadb -uroot physical < physical-server/src/main/resources/db/schema.sql
echo "MariaDB and Redis are ready"
